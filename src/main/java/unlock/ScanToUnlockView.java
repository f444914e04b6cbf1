/*
 * Screen callbacks for showing a numbered countdown and for showing or hiding loading.
 */
package unlock;

public interface ScanToUnlockView {

    void showCountdown(int number);

    void showLoading();

    void hideLoading();

}
