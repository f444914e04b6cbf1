/*
 * Static helpers that build and show alert dialogs in the LightDialog style: a text-input dialog,
 * one-button message dialogs that take a resource id or a literal string, and two-button
 * confirmation dialogs. The input dialog wraps an EditText in a FrameLayout, and its positive
 * button passes the typed text to an InputListener. showConfirmDialog delegates to
 * showTwoButtonDialog, supplying a negative handler that only dismisses. The private methods near
 * the end are the targets of the button lambdas.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.renrizo.app.R;

public class DialogUtils {

  public static void showInputDialog(
      Context context,
      int titleId,
      int textId,
      int hintTextId,
      int okButtonId,
      int inputType,
      InputListener listener)
  {
    // A null context shows nothing, and the listener is never called.
    if (context == null) {
      return;
    }

    // The FrameLayout parent gives the EditText a layout in which the margins set below take
    // effect.
    FrameLayout layout = new FrameLayout(context);
    EditText editText = new EditText(context);
    layout.addView(editText);

    editText.setSingleLine();
    // inputType goes straight to the EditText, for example InputType.TYPE_CLASS_NUMBER to accept
    // digits only.
    editText.setInputType(inputType);
    editText.setTextColor(context.getResources().getColor(R.color.default_text));

    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    int margin = context.getResources().getDimensionPixelSize(R.dimen.padding_1x);
    params.leftMargin = margin;
    params.rightMargin = margin;
    params.topMargin = margin;
    params.bottomMargin = margin;

    editText.setLayoutParams(params);
    editText.setHintTextColor(context.getResources().getColor(R.color.gray));
    // -1 means no hint; any other value is used as a string resource id.
    if (hintTextId != -1) {
      editText.setHint(hintTextId);
    }

    // This helper uses the AppCompat builder, while the others use android.app.AlertDialog. The
    // message resource is parsed as HTML, so markup in it is rendered. Because the dialog is not
    // cancelable, only its two buttons close it.
    Dialog dialog =

        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.LightDialog)
            .setTitle(titleId)
            .setMessage(Html.fromHtml(context.getString(textId)))
            .setNegativeButton(
                android.R.string.cancel,
                (di, wat) -> dismissDialog(di, wat))
            .setPositiveButton(
                okButtonId,
                    (di, wat) -> submitInput(listener, editText, di, wat))
            .setCancelable(false)
            .setView(layout)
            .create();

    // Set before show() so the soft keyboard opens together with the dialog.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show();
  }

  /**
   * Builds a single-button message that cannot be cancelled. The listener receives the click, and
   * the dialog dismisses itself after the button is pressed.
   */
  public static void showMessageDialog(
      Context context, int textId, int buttonId, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
    builder.setMessage(textId);
    builder.setPositiveButton(buttonId, listener);
    builder.setCancelable(false);
    builder.create().show();
  }

  /**
   * Same as showMessageDialog, but the message is literal text instead of a resource id.
   */
  public static void showMessageText(
      Context context, String text, int buttonId, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
    builder.setMessage(text);
    builder.setPositiveButton(buttonId, listener);
    builder.setCancelable(false);
    builder.create().show();
  }

  public static void showConfirmDialog(
      Context context,
      int textId,
      int okButtonId,
      int cancelButtonId,
      DialogInterface.OnClickListener listener) {
    // The negative handler only dismisses, so the listener runs only for the OK button.
    showTwoButtonDialog(
        context,
        textId,
        okButtonId,
        cancelButtonId,
        listener,
        (di, wat) -> cancelDialog(di, wat));
  }

  public static void showTwoButtonDialog(
      Context context,
      int textId,
      int okButtonId,
      int cancelButtonId,
      DialogInterface.OnClickListener posListener,
      DialogInterface.OnClickListener negListener) {

    // A null context shows nothing, and neither listener is called.
    if (context == null) {
      return;
    }

    // setCancelable is not called here, so the dialog keeps the builder's default and can be
    // closed by back press or an outside touch.
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
    builder.setMessage(textId);
    builder.setPositiveButton(okButtonId, posListener);
    builder.setNegativeButton(cancelButtonId, negListener);
    builder.create().show();
  }

  private static void submitInput(
      InputListener listener, EditText editText, DialogInterface di, int wat) {
    // The text is read when the button is clicked, so the listener gets whatever was typed, which
    // may be empty.
    String text = editText.getText().toString();
    listener.onInput(text);
  }

  private static void cancelDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private static void dismissDialog(DialogInterface di, int wat) {
    di.dismiss();
  }

  /**
   * Callback that receives the text of showInputDialog's field when its positive button is
   * pressed.
   */
  public interface InputListener {

    void onInput(String input);
  }
}
