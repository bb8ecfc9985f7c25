/*
 * Builds a filter screen at runtime from Filters records that the presenter loads, and saves each
 * control's value into shared preferences under that filter's alias whenever the user changes it.
 * onCreate asks the presenter to load the filters, and the presenter returns them through
 * loadFiltersReturn. That callback sorts them and adds a control for each type: a text field, the
 * layout's range seek bar, a dropdown, a switch or a row of checkboxes. The search button sets
 * applyFilters and saves the price range before finishing, while back clears applyFilters; the
 * clear menu item removes the generated views, reloads the filters and calls cancelFilters.
 */
package gr.brivetia.product.activities.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FiltersActivity extends AppCompatActivity implements FiltersActivityPresenter.View {
	private final Context context = this;

	private final Utils utils = new Utils();
	private final DBUtils dbUtils = new DBUtils();

	LinearLayout seekBarLayout;
	private LinearLayout mainLayout;
	List<Filters> list = new ArrayList<>();

	Button search_button;

	String category;
	String query;
	TextView no_filters;
	Spinner specialAttributes = null;
	RangeSeekBar seekBar;

	FiltersActivityPresenter filtersActivityPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filters);
		filtersActivityPresenter = new FiltersActivityPresenter(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mainLayout = findViewById(R.id.mainLayout);

		category = getIntent().getStringExtra("category");
		query = getIntent().getStringExtra("query");

		search_button = findViewById(R.id.search_button);
		// Marks filters to be applied and search off. If a range filter made the seek bar visible,
		// its bounds are stored as "start-end" under price_range, so 10 and 40 give "10-40".
		search_button.setOnClickListener(view -> {
                    utils.saveInSharedPreferencesBoolean(true, "applyFilters", context);
                    utils.saveInSharedPreferencesBoolean(false, "search", context);
                    if (seekBar != null) {
                        String start = String.valueOf(seekBar.getProgressStart());
                        String end = String.valueOf(seekBar.getProgressEnd());
                        utils.saveInSharedPreferences(start + "-" + end, "price_range", context);
                    }
                    finish();
                });

		// Colors are applied only when a "layout" setting exists; otherwise the default styling
		// stays.
		SettingsO mSetting = dbUtils.getSetting("layout");
		if (mSetting != null) {
			new Utils().colorActionBar(mSetting,this,getSupportActionBar(),getResources().getString(R.string.filters));
			utils.changeDrawbleColor(search_button, mSetting.getColors().get(Utils.GENERAL_BUTTON));
			search_button.setTextColor(Color.parseColor(mSetting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
		}

		// The controls are built later, in the loadFiltersReturn callback, not here.
		filtersActivityPresenter.loadFilters();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
        // Leaving by back or by the home button marks the chosen filters as not to be applied.
        utils.saveInSharedPreferences(false, "applyFilters", FiltersActivity.this);

	}

	private void loadFilterLayout(List<Filters> list) {
		// Sorts the passed list in place by ascending ordering. It is the presenter's own list
		// object, so createDropdown's index lookup sees the same order.
		Collections.sort(list, (filter1, filter2) -> filter1.getOrdering() - filter2.getOrdering());
		// A 30 px margin on every side of each generated title and control.
		int m = 30;

		for (int i = 0; i < list.size(); i++) {

			Filters filter = list.get(i);

			LinearLayout.LayoutParams layoutParamsMargin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParamsMargin.setMargins(m, m, m, m);
			int color = getResources().getColor(R.color.red);

			switch (filter.getType()) {
				case "field":
					mainLayout.addView(utils.createTextviewTitle(context, filter.getName(), layoutParamsMargin, color, 1, 14.0f));
					EditText fieldText = createEditText();
					// Restores the last typed text, and afterTextChanged saves every edit, so the
					// preference always matches the field.
					fieldText.setText(utils.getFromSharedPreferences(context, filter.getAlias()));
					fieldText.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							utils.saveInSharedPreferences(s.toString(), filter.getAlias(), context);
						}
					});
					mainLayout.addView(fieldText);
					break;
				case "field_range":
					// The range type reuses the seek bar from the layout instead of creating one.
					// It inserts a row holding a title and a value label at the top of
					// seekBarLayout.
					seekBarLayout = findViewById(R.id.seekBarLayout);
					seekBar = findViewById(R.id.rangeSeekBar);
					seekBar.setVisibility(View.VISIBLE);
					LinearLayout linearLayout = new LinearLayout(context);
					linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.addView(utils.createTextviewTitle(context, filter.getName(), layoutParamsMargin, color, 1, 14.0f), 0);

					TextView seekBarValue = utils.createTextviewTitle(context, "", layoutParamsMargin, getResources().getColor(R.color.material_blue_grey_95), 0, 14.0f);

					linearLayout.addView(seekBarValue, 1);
					seekBarLayout.addView(linearLayout, 0);
					seekBarLayout.setVisibility(View.VISIBLE);
					// A stored value such as "5-20" is split on the dash to set progress 5 and 20,
					// and the label gets each number followed by euroSing(). Non-numeric parts are
					// caught and leave the bar unchanged.
					String search_text_value = utils.getFromSharedPreferences(context, filter.getAlias());
					if (!search_text_value.isEmpty()) {
						try {
							String[] split = search_text_value.split("-");
							seekBar.setProgress(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
							seekBarValue.setText(split[0] + utils.euroSing() + " - " + split[1] + utils.euroSing());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					} else {
						// With nothing saved, the range defaults to 0 to 50.
						seekBar.setProgress(0, 50);
						seekBarValue.setText("0" + utils.euroSing() + " - 50" + utils.euroSing());
					}
					seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
						@Override
						public void onProgressChanged(final RangeSeekBar seekBar, final int progress, final int progress2, final boolean fromUser) {
							// Every movement saves the new range and refreshes the label.
							updateRangeText(seekBarValue, seekBar, filter);
						}

						@Override
						public void onStartTrackingTouch(final RangeSeekBar seekBar) {

						}

						@Override
						public void onStopTrackingTouch(final RangeSeekBar seekBar) {

						}
					});
					break;
				case "dropdown":
					// Passes the index; createDropdown looks the filter up in the presenter's
					// list.
					createDropdown(i, layoutParamsMargin, color);
					break;
				case "switch":
					Switch mswitch = new Switch(this);
					mswitch.setLayoutParams(layoutParamsMargin);
					mswitch.setTextColor(color);
					mswitch.setTypeface(null, Typeface.BOLD);
					mswitch.setText(filter.getName());
					String switch_value = utils.getFromSharedPreferences(context, filter.getAlias());
					// The switch starts checked only when the stored string is exactly "true";
					// changes are saved as "true" or "false".
					if (switch_value.equals("true")) {
						mswitch.setChecked(true);
					}
					mswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							utils.saveInSharedPreferences(String.valueOf(isChecked), filter.getAlias(), context);

						}
					});
					mainLayout.addView(mswitch);
					break;
				case "checkBox":

					mainLayout.addView(utils.createTextviewTitle(context, filter.getName(), layoutParamsMargin, color, 1, 14.0f));
					LinearLayout linearLayout2 = new LinearLayout(context);
					linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
					// The filter's tdata is parsed as a JSON array of strings. Each entry gets one
					// checkbox whose id is its position.
					JsonArray dataFromItem = GetDataFromItem(filter);
					for (int x = 0; x < dataFromItem.size(); x++) {
						CheckBox checkBox = new CheckBox(this);
						checkBox.setId(x);
						String item_title = dataFromItem.get(x).getAsString();
						checkBox.setText(item_title);
						String value = utils.getFromSharedPreferences(context, filter.getAlias());
						// The stored value is a comma-joined list with a leading comma, such as
						// ",red,blue". Appending a comma and searching for ",red," matches whole
						// items only, so "red" does not match "reddish".
						if ((value + ",").contains("," + item_title + ",")) {
							checkBox.setChecked(true);
						}
						checkBox.setScaleX(1.1f);
						checkBox.setScaleY(1.1f);
						checkBox.setPadding(0, 0, 10, 0);
						checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								String old_value = utils.getFromSharedPreferences(context, filter.getAlias());
								if (isChecked) {
									// Checking appends ",item", so an empty value becomes ",red"
									// and then ",red,blue".
									String new_value = old_value + "," + buttonView.getText().toString();
									utils.saveInSharedPreferences(new_value, filter.getAlias(), context);
								} else {
									// Unchecking pads ",red,blue" to ",red,blue,", replaces
									// ",red," with "," to get ",blue,", and then drops the
									// trailing comma to give ",blue".
									String new_value = (old_value + ",").replace("," + buttonView.getText().toString() + ",", ",");
									new_value = new_value.substring(0, new_value.length() - 1);
									utils.saveInSharedPreferences(new_value, filter.getAlias(), context);
								}
							}
						});
						linearLayout2.addView(checkBox);
					}
					mainLayout.addView(linearLayout2);

					break;
			}

		}

		// Runs after every filter has been processed, so it sees the final child count.
		checkForNoFilters();

	}

	private void checkForNoFilters() {
		// The empty message appears only when no control was added to mainLayout and no range
		// filter set the seek bar.
		if (mainLayout.getChildCount()==0 && seekBar==null) {
			no_filters = findViewById(R.id.no_filters);
			search_button.setVisibility(View.GONE);
			no_filters.setVisibility(View.VISIBLE);
		}
	}

	private void createDropdown(int i, LinearLayout.LayoutParams layoutParamsMargin, int color) {

		// Uses the presenter's list, which is the same object loadFilterLayout sorted, so index i
		// is the current filter.
		Filters filter = filtersActivityPresenter.list.get(i);

		// A category-scoped dropdown appears only when its name equals the current search-type;
		// all other dropdowns always pass.
		if (checkForDropdownCategory(filter)) {
			ArrayList<String> stringArrayList = GetArrayListFromFilters(filter);
			Spinner spinner = new Spinner(this);
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList);
			spinner.setAdapter(adapter);
			// The filter10 spinner is kept in specialAttributes so checkForSpecialInDatabase can
			// later replace its adapter. Its selection is not restored from preferences.
			if (filter.getAlias().equals("filter10")) {
				specialAttributes = spinner;
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int i1, long l) {

						// Position 0 is the "select" placeholder, so choosing it removes the
						// stored value.
						if (i1 > 0) {
							utils.saveInSharedPreferences(specialAttributes.getSelectedItem().toString(), "filter10", context);

						} else
							utils.removeFromSharedPreferences("filter10", context);

					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});
			} else {
				// Each non-filter10 dropdown overwrites saved-filter with its JSON, so the last
				// one built wins.
				utils.saveInSharedPreferences(new Gson().toJson(filter), "saved-filter", context);
				// Restores the selection by matching the stored text. getPosition gives -1 when
				// the text is absent, and 0 is the placeholder, so only a positive index is
				// applied.
				int savedPosition = adapter.getPosition(utils.getFromSharedPreferences(context, filter.getAlias()));
				if (savedPosition > 0)
					spinner.setSelection(savedPosition);
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
						if (position > 0) {
							utils.saveInSharedPreferences(adapterView.getItemAtPosition(position).toString(), filter.getAlias(), context);
						} else
							utils.removeFromSharedPreferences(filter.getAlias(), context);
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});
			}
			// Size above 1 means at least one real option besides the placeholder. Otherwise the
			// spinner, and any listener set above, stays off screen.
			if (stringArrayList.size() > 1) {
				mainLayout.addView(utils.createTextviewTitle(context, utils.getTranlation(context,filter.getTitle(),true), layoutParamsMargin, color, 1, 14.0f));
				mainLayout.addView(spinner);
			}
		}
	}

	/**
	 * Returns the translated "select" placeholder first, followed by each translated tdata entry,
	 * so adapter positions are the data index plus one.
	 */
	private ArrayList<String> GetArrayListFromFilters(Filters filter) {
		ArrayList<String> stringArrayList = new ArrayList<>();
		JsonArray jsonArray = GetDataFromItem(filter);
		stringArrayList.add(context.getResources().getString(R.string.select));
		for (int t = 0; t < jsonArray.size(); t++) {
			stringArrayList.add(utils.getTranlationFilters(context, jsonArray.get(t)));
		}
		return stringArrayList;
	}

	/**
	 * An empty result gives the filter10 spinner an empty adapter and removes its stored value;
	 * otherwise its options come from the first returned filter. specialAttributes must already be
	 * set by createDropdown.
	 */
	private void checkForSpecialInDatabase(List<Filters> list) {
		ArrayList<String> stringArrayList = new ArrayList<>();
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList);
		if(list.size()>0) {
			stringArrayList = GetArrayListFromFilters(list.get(0));
			adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList);
		}else
			utils.removeFromSharedPreferences("filter10", context);

		specialAttributes.setAdapter(adapter);
		Log.e("list", String.valueOf(list.size()));
	}

	private boolean checkForDropdownCategory(Filters filter) {

		// Only filters in "filter-category" depend on the current search type.
		if (filter.getCategory().equals("filter-category")) {
			return utils.getFromSharedPreferences(context, "search-type").equals(filter.getName());
		}
		return true;
	}

	private void updateRangeText(TextView seekValue, RangeSeekBar seekBar, Filters filter) {
        // Uses the same "start-end" format that loadFilterLayout parses when restoring.
        utils.saveInSharedPreferences(seekBar.getProgressStart()+"-"+seekBar.getProgressEnd(),filter.getAlias(),context);
        seekValue.setText(seekBar.getProgressStart() + utils.euroSing() + " - " + seekBar.getProgressEnd() + utils.euroSing());
	}

	/**
	 * The presenter's list is cleared first because its loading step appends to it. The generated
	 * views are removed before reloading so that controls are not duplicated.
	 */
	private void clearFilter() {
		list = new ArrayList<>();
        filtersActivityPresenter.clearList();

		mainLayout.removeAllViews();
		if (seekBarLayout !=null)
		for (int c = seekBarLayout.getChildCount() - 1; c >= 0; c--) {
			if (seekBarLayout.getChildAt(c) != seekBar)
				seekBarLayout.removeViewAt(c);
		}

		filtersActivityPresenter.loadFilters();
		utils.cancelFilters(context);
	}

	/**
	 * Parses a JSON string back into a Filters object.
	 */
	private Filters GetFilterFromStrin(String string_filter) {
		Type type = new TypeToken<Filters>() {
		}.getType();
		return new Gson().fromJson(string_filter, type);
	}

	/**
	 * Parses the filter's tdata string as a JSON array.
	 */
	private JsonArray GetDataFromItem(Filters item) {
		Type type = new TypeToken<JsonArray>() {
		}.getType();
		return new Gson().fromJson(item.getTdata(), type);
	}

	private JsonArray GetDataFromString(String item) {
		Type type = new TypeToken<JsonArray>() {
		}.getType();
		return new Gson().fromJson(item, type);
	}

	/**
	 * Creates a fixed 200 by 70 px text field with horizontal margins of 30 px and a rounded grey
	 * background.
	 */
	private EditText createEditText() {
		EditText nametpicker = new EditText(context);
		int width = 200;
		int height = 70;
		LinearLayout.LayoutParams layoutParamsMargin = new LinearLayout.LayoutParams(width, height);
		int m = 30;
		layoutParamsMargin.setMargins(m, 0, m, 0);
		nametpicker.setLayoutParams(layoutParamsMargin);
		nametpicker.setBackground(getResources().getDrawable(R.drawable.rounded_corner_grey));
		return nametpicker;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The clear item resets every filter and rebuilds the screen.
			case R.id.clear:
				clearFilter();
				return true;
			// The home arrow takes the same path as back, so applyFilters is also cleared.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.clear_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public void loadFiltersReturn(List<Filters> list) {
		loadFilterLayout(list);
	}

	@Override
	public void getFiltersByAliasReturn(List<Filters> list) {
			checkForSpecialInDatabase(list);
	}
}
