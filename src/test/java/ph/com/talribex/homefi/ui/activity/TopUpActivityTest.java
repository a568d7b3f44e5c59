/*
 * Walks a top-up from plan choice through to the result. A plan must be chosen before submit, the
 * confirmation shows the plan and the account number in local form, and the text is sent only once
 * SEND_SMS is granted. The sent-SMS broadcast shows a generic error unless its result is OK. On OK
 * the success dialog offers a balance check, which starts the query service, or an alert setting,
 * which finishes the top-up screen and brings up the alert dialog over the main screen.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.service.QueryDataIntentService;
import ph.com.talribex.homefi.settings.DataPlan;
import ph.com.talribex.homefi.ui.fragment.SetAlertFrequencyDialogFragment;
import ph.com.talribex.homefi.ui.fragment.TopUpConfirmationDialogFragment;
import ph.com.talribex.homefi.ui.fragment.TopUpSuccessDialogFragment;
import ph.com.talribex.homefi.ui.widget.TopUpButton;

public class TopUpActivityTest extends AppTestCase {

    @Test
    public void aChosenPlanIsConfirmedTextedAndItsSuccessChecksTheBalance() {
        // Stored as ten digits; the screens must show it in local form with a leading 0,
        // "09170000001".
        settings().setAccountId("9170000001");
        launch(MainActivity.class);
        TopUpActivity activity = launch(TopUpActivity.class);
        assertEquals(3, activity.buttonContainer.getChildCount());
        assertEquals("GoSurf 50", text(activity.buttonContainer.getChildAt(1), R.id.denominationTextView));
        click(activity.findViewById(R.id.submitButton));
        assertEquals(activity.getString(R.string.topup_error_required), dialogMessage());

        click(activity.buttonContainer.getChildAt(1));
        click(activity.findViewById(R.id.submitButton));
        View confirmation = dialogView(activity, TopUpConfirmationDialogFragment.class);
        assertEquals("GoSurf 50", text(confirmation, R.id.denominationTextView));
        assertEquals("09170000001", text(confirmation, R.id.recipientTextView));

        click(confirmation.findViewById(R.id.submitButton));
        assertEquals(Manifest.permission.SEND_SMS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denied SEND_SMS result shows the permissions error and sends no SMS. An empty result,
        // which Android gives when the request is cancelled, must send nothing either.
        activity.onRequestPermissionsResult(123, new String[] {Manifest.permission.SEND_SMS},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.topup_error_permissions), dialogMessage());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        activity.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

        // With the permission granted beforehand, the plan's own request button opens the
        // confirmation dialog, and confirming sends the text.
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        click(activity.buttonContainer.getChildAt(1).findViewById(R.id.requestButton));
        click(dialogView(activity, TopUpConfirmationDialogFragment.class).findViewById(R.id.submitButton));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The destination is the ten digits behind a leading 2, and the body is the plan code with
        // no space.
        assertEquals("29170000001", sms.getDestinationAddress());
        assertEquals("GOSURF50", sms.getText());

        // A plain broadcast does not carry RESULT_OK, and the activity must treat it as a failed
        // send. The ordered broadcast below passes RESULT_OK as its initial result.
        activity.sendBroadcast(new Intent("Action.SMS_SENT"));
        idle();
        assertEquals(activity.getString(R.string.error_generic), dialogMessage());
        activity.sendOrderedBroadcast(new Intent("Action.SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
        idle();
        View success = dialogView(activity, TopUpSuccessDialogFragment.class);
        assertEquals("GoSurf 50", text(success, R.id.denominationTextView));
        // The success body names the recipient in local form.
        assertEquals(activity.getString(R.string.top_up_success_body1, "09170000001"), text(success, R.id.numberTextView));

        click(success.findViewById(R.id.balanceButton));
        assertEquals(QueryDataIntentService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Removing, re-adding and removing a plan button, then changing its plan, must not fail,
        // and the button must report the new plan.
        TopUpButton moved = (TopUpButton) activity.buttonContainer.getChildAt(2);
        activity.buttonContainer.removeView(moved);
        activity.buttonContainer.addView(moved);
        activity.buttonContainer.removeView(moved);
        moved.setPromo(DataPlan.GoSurf15);
        assertEquals(DataPlan.GoSurf15, moved.getPromo());
    }

    @Test
    public void setAlertFromTheSuccessDialogOpensTheAlertDialogOverTheMainScreen() {
        settings().setAccountId("9170000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is created and then stopped, so it sits in the background while the
        // top-up runs.
        main.pause().stop();
        TopUpActivity activity = launch(TopUpActivity.class);
        click(activity.buttonContainer.getChildAt(0).findViewById(R.id.requestButton));
        activity.sendOrderedBroadcast(new Intent("Action.SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
        idle();

        // The alert button finishes the top-up screen; the alert dialog is expected over the main
        // screen only after that screen is restarted and resumed.
        click(dialogView(activity, TopUpSuccessDialogFragment.class).findViewById(R.id.alertButton));
        assertTrue(activity.isFinishing());
        main.restart().resume();
        idle();
        assertNotNull(dialogView(main.get(), SetAlertFrequencyDialogFragment.class));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
