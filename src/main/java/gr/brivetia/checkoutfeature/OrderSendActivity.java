package gr.brivetia.checkoutfeature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.checkoutfeature.databinding.ActivityOrderSendBinding;
import gr.brivetia.core.utils.Activities;

/**
 * Confirmation screen shown after an order is sent. Both ways out, the home button and back, open
 * the main screen as a fresh task.
 */
public class OrderSendActivity extends AppCompatActivity {
    ActivityOrderSendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOrderSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(OrderSendActivity.this, Activities.MAIN);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot lead
                // to the order screens again.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        binding.message.startAnimation(anim);
        binding.messageTitle.startAnimation(anim);

        // A missing "msg" or "title" extra gives null, which the TextView shows as empty text.
        binding.message.setText(getIntent().getStringExtra("msg"));
        binding.messageTitle.setText(getIntent().getStringExtra("title"));

    }
    @Override
    public void onBackPressed() {
        // super finishes this activity before the main screen is started.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClassName(OrderSendActivity.this, Activities.MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
