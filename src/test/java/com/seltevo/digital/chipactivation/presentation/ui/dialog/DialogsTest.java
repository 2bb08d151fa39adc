/*
 * Robolectric checks that each dialog class renders its texts inside an AppCompatActivity, and
 * that the error and serial-input dialogs hand their data to the callback. show() calls init and
 * then showDialog, in that order, and asserts that the dialog is showing. It returns the texts of
 * the window as Screens.texts joins them, which is each text followed by a bar, as the expected
 * strings show.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own host
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private String show(BaseDialog baseDialog) {
        baseDialog.init(activity);
        baseDialog.showDialog();
        assertTrue(baseDialog.dialog.isShowing());
        return Screens.texts(baseDialog.dialog.getWindow().getDecorView());
    }

    @Test
    public void dialogsShowTheirTexts() {
        // The message arrives HTML-escaped, so it shows the tags as literal text. The title is a
        // format whose %s takes the color in hex, and its font markup is rendered rather than
        // shown.
        assertEquals("Versión nueva|<b>Cambios</b> listos|Actualizar|Más tarde|", show(new AppVersionDialog(null,
                "&lt;b&gt;Cambios&lt;/b&gt; listos", "<font color=\"#%s\">Versión nueva</font>", new AppUpdateResponse(), 0xFF00838F)));
        // The bold markup is rendered, so only "Sin saldo" appears, and a null title adds no title
        // text.
        assertEquals("Sin saldo|Continuar|", show(new DialogError(null, "<b>Sin saldo</b>", null, null)));
        assertEquals("Bloqueado|Deuda: 10|Continuar|", show(new DialogError("Bloqueado", true, "Deuda: 10")));
        assertEquals("Aviso|Lector no encontrado|Continuar|", show(new DialogWarning(null, "Lector no encontrado")));
        assertEquals("PREPAGO|Confirme con su huella|Confirmar|",
                show(new DialogConfirmUsingFinger(activity, "Confirme con su huella", "PREPAGO", null)));
        // Only the message is checked, as one bar-delimited entry of the joined text.
        assertTrue(show(new DialogScanWarningTwoButton(null, "Huella no válida")).contains("|Huella no válida|"));
        // DialogInfo takes its text from the warning_predata string resource, not from an
        // argument.
        assertTrue(show(new DialogInfo()).contains(activity.getString(R.string.warning_predata)));
        // The texts come out in view order, so the last argument, the result line, comes before
        // the serial.
        assertEquals("Código válido|Serie válida|Continuar|",
                show(new DialogShowScanSerialSimResult(null, "Serie válida", null, 0, "Continuar", "Código válido")));
    }

    @Test
    public void errorAndSerialDialogsHandBackWhatTheyHold() {
        BaseResponse response = new BaseResponse();
        BaseResponse[] seen = new BaseResponse[1];
        DialogError error = new DialogError(r -> seen[0] = r, "Error", null, response);
        show(error);
        // Continue closes the dialog and hands back the same BaseResponse object given to the
        // constructor.
        error.dialog.findViewById(R.id.btnContinue).performClick();
        assertFalse(error.dialog.isShowing());
        assertEquals(response, seen[0]);

        String[] serial = new String[1];
        DialogInputSerial input = new DialogInputSerial(s -> serial[0] = s, activity);
        show(input);
        // Continuing with an empty field sets the please_input_serial error on the EditText.
        input.dialog.findViewById(R.id.tvContinue).performClick();
        EditText edit = input.dialog.findViewById(R.id.edtInputSerial);
        assertEquals(activity.getString(R.string.please_input_serial), edit.getError().toString());
        edit.setText("8951100000000000001");
        // With a 19-digit serial typed in, Continue passes exactly that text to the callback.
        input.dialog.findViewById(R.id.tvContinue).performClick();
        assertEquals("8951100000000000001", serial[0]);
    }
}
