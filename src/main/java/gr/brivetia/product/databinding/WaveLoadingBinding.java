/*
 * Binds the wave_loading layout to typed fields. inflate creates the view tree and hands its root
 * to bind. bind finds the title text and the WaveLoadingView by ID and stores them with the root
 * ConstraintLayout. Lookups run in field order, title first. The first one that fails raises a
 * NullPointerException carrying that ID's resource name, so any later lookups are never attempted.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.product.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class WaveLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  private WaveLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.title = title;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout parameters. Attachment is then
    // decided separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wave_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path. At that
    // point id identifies the view that was not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching the
      // rootView field type.
      return new WaveLoadingBinding((ConstraintLayout) rootView, title, waveLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name returned by getResourceName, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
