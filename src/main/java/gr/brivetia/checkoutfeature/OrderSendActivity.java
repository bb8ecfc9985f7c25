package gr.brivetia.checkoutfeature;

import gr.brivetia.checkoutfeature.counting.OrderSendCountingActivity;

/**
 * Confirmation screen shown after an order is sent: the same screen as after a counting is sent
 * ("msg" and "title" extras; the home button and back open the main screen as a fresh task).
 */
public class OrderSendActivity extends OrderSendCountingActivity {
}
