/*
 * Shows the payment details screen: an account code, one IBAN line per bank with tap-to-copy, an
 * optional translated note and an optional PDF link. When the network is available, the data comes
 * from Manager.bankData, whose callback fills the views. Otherwise it is read from the local
 * database through DBUtils, both by a GetBankData task and by the getBankData ThreadInterface;
 * each writes the shared bankData field and then calls loadBankData. The context field is set in
 * onAttach, which the Fragment lifecycle runs before onCreateView. loadSettings colours the
 * background from the "layout" setting.
 */
package gr.brivetia.sidemenufeature.profile;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.BankData;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.Manager;
import gr.brivetia.sidemenufeature.R;

import java.util.ArrayList;
import java.util.List;

public class EPaymentFragment extends Fragment {


    Utils utils=new Utils();
    /**
     * GetBankData.doInBackground and getBankData.task1 overwrite this field, and their completion
     * steps read it back to fill the views.
     */
    BankData bankData=new BankData();
    private final DBUtils dbUtils = new DBUtils();

    /**
     * Set in onAttach and passed to the network check, to loadBankData and, through it, to the
     * clipboard and PDF handlers.
     */
    private Context context;
    private View view;
    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it
     * so the fragment keeps no reference once it leaves its host.
     */
    private OnFragmentInteractionListener mListener;
    private TextView alpha_payment,ethiniki_payment,eurobank_payment,pireus_payment,additional_info;
    private ImageView pdf_img;
    private LinearLayout pdf_layout;

    public EPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment with an empty arguments bundle.
     *
     * @return A new instance of fragment EPaymentFragment.
     */

    public static EPaymentFragment newInstance() {
        EPaymentFragment fragment = new EPaymentFragment();
        // The arguments bundle is empty but non-null, so getArguments() on an instance made here
        // never returns null.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }





    /**
     * Offline loader in two steps: task1 reads the bank data from the database into the bankData
     * field, and task2 fills the views from that field, so task2 must run after task1 has
     * finished.
     */
    ThreadInterface getBankData=new ThreadInterface() {
        @Override
        public Runnable task1() {
            return ()->bankData=dbUtils.getBankData();
        }

        @Override
        public Runnable task2() {
            return ()->{
                loadBankData(view,bankData,context);
                setUpBankDataListeners();
            };
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_epayment, container, false);

        // The background colour is applied before any bank data arrives, on both the online and
        // the offline path.
        loadSettings();


        // Online path: the callback casts the response to BankData and fills the views from it
        // directly, so the bankData field is not updated here.
        if(utils.isNetworkAvailable(context)) {

            Manager manager=new Manager();
            manager.bankData(context, view, new ManagerCompleteListener() {
                @Override
                public void onComplete(Object responseData, int responseCode) {

                    loadBankData(view, (BankData)responseData, context);
                }
            });
        }
        else{
           // Offline path: both loaders read the database copy and end in loadBankData.
           new GetBankData().execute();
           getBankData.run();
        }

        return view;
    }
    /**
     * Fills all bank views from bankData. Every bank getter and getUrl() must return non-null,
     * because isEmpty() is called on them. Only the additional info is null-checked; when it is
     * null, that text is cleared. Colours are applied only when a "layout" setting exists.
     */
    public void loadBankData(View view,BankData bankData, Context context){
        SettingsO settingsO=dbUtils.getSetting("layout");
        TextView code_payment=(TextView)view.findViewById(R.id.code_payment);
        additional_info=(TextView)view.findViewById(R.id.additional_info);
        alpha_payment=(TextView)view.findViewById(R.id.alpha_payment);
        ethiniki_payment=(TextView)view.findViewById(R.id.ethiniki_payment);
        eurobank_payment=(TextView)view.findViewById(R.id.eurobank_payment);
        pireus_payment=(TextView)view.findViewById(R.id.pireus_payment);
        pdf_img=(ImageView) view.findViewById(R.id.pdf_img);
        pdf_layout=(LinearLayout) view.findViewById(R.id.pdf_layout);

        code_payment.setText(bankData.getAccount());
        alpha_payment.setText(bankData.getAlpha());
        ethiniki_payment.setText(bankData.getEthiniki());
        eurobank_payment.setText(bankData.getEurobank());
        pireus_payment.setText(bankData.getPireus());

        if(settingsO!=null){
            code_payment.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
            alpha_payment.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
            alpha_payment.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON))));
            ethiniki_payment.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
            ethiniki_payment.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON))));
            eurobank_payment.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
            eurobank_payment.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON))));
            pireus_payment.setTextColor(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)));
            pireus_payment.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(settingsO.getColors().get(Utils.GENERAL_BUTTON))));
        }
        if(bankData.getAdditional_info()!=null){

                // The stored note goes through getTranslationMessage2 before it is shown.
                String additional=utils.getTranslationMessage2(context,bankData.getAdditional_info());
                additional_info.setText(additional);

        }else{
            additional_info.setText("");
        }

        // Each tap copies the shown text with the "IBAN: " prefix removed, so "IBAN: X" is copied
        // as "X"; text without that prefix is copied unchanged.
        alpha_payment.setOnClickListener((view1)-> copyToClipboard(alpha_payment.getText().toString().replace("IBAN: ",""),context));
        ethiniki_payment.setOnClickListener((view1)->copyToClipboard(ethiniki_payment.getText().toString().replace("IBAN: ",""),context));
        eurobank_payment.setOnClickListener((view1)->copyToClipboard(eurobank_payment.getText().toString().replace("IBAN: ",""),context));
        pireus_payment.setOnClickListener((view1)->copyToClipboard(pireus_payment.getText().toString().replace("IBAN: ",""),context));

        // A bank with an empty value hides its whole row; the Ethiniki entry maps to
        // national_layout.
        if(bankData.getPireus().isEmpty()){
            view.findViewById(R.id.pireus_layout).setVisibility(View.GONE);

        }
        if(bankData.getAlpha().isEmpty()){
            view.findViewById(R.id.alpha_layout).setVisibility(View.GONE);

        }
        if(bankData.getEurobank().isEmpty()){
            view.findViewById(R.id.eurobank_layout).setVisibility(View.GONE);

        }
        if(bankData.getEthiniki().isEmpty()){
            view.findViewById(R.id.national_layout).setVisibility(View.GONE);

        }
        // This method only makes the PDF row visible and never hides it, so an empty URL leaves
        // the row as the layout defines it.
        if(!bankData.getUrl().isEmpty()){

            pdf_img.setOnClickListener((view1)->{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The intent names the PDF MIME type, so the system offers apps that can open
                // PDFs.
                intent.setDataAndType(Uri.parse(bankData.getUrl()), "application/pdf");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can show a PDF; the tap is ignored.
                }
            });
            pdf_layout.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Puts the value on the system clipboard as plain text, labelled with the R.string.iban text,
     * then shows a short toast with the value followed by the R.string.copied text.
     */
    private void copyToClipboard(String bankInfoAddress,Context context) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.iban), bankInfoAddress);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, bankInfoAddress + " " + context.getString(R.string.copied), Toast.LENGTH_SHORT).show();

    }

    /**
     * Without a "layout" setting, the root view keeps the background set in its layout.
     */
    private void loadSettings() {
        SettingsO settingsO=dbUtils.getSetting("layout");

        LinearLayout payment_layout=view.findViewById(R.id.background);

        if(settingsO!=null){
            payment_layout.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.BACKGROUNDCOLOR)));
        }
    }

    /**
     * Forwards a URI to the host listener; nothing happens when no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setUpBankDataListeners() {
    }



    /**
     * doInBackground reads the database on a worker thread into the bankData field, and
     * onPostExecute, which AsyncTask runs on the UI thread, fills the views from it. The String
     * result is not read.
     */
    private class GetBankData extends AsyncTask<String,Void,String> {

        List<News> list=new ArrayList<>();
        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... strings) {


                bankData=dbUtils.getBankData();

            return "";


        }

        @Override
        protected void onProgressUpdate(Void... voids) {
        }

        @Override
        protected void onPostExecute(String s) {
            loadBankData(view,bankData,context);
            setUpBankDataListeners();
        }
    }



    /**
     * A host can implement this to receive the URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
