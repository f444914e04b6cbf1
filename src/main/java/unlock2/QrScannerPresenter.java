/*
 * Drives a DecoratedBarcodeView as a continuous scanner that decodes QR codes only. After a beep
 * and vibration, it forwards each decoded text to a ScanCallback. The constructor builds the torch
 * and barcode listeners, configures the decoder and starts decoding, so scanning is live once the
 * object exists. pauseScanning and resumeScanning pass straight through to the view. The torchOn
 * flag is updated only by the torch listener, and toggleTorch reads it to pick the next state.
 */
package unlock2;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.client.android.BeepManager;

import kotlin.collections.CollectionsKt;

public final class QrScannerPresenter {
    private final DecoratedBarcodeView barcodeView;
    private final QrScannerPresenter.ScanCallback callback;
    private final BeepManager scanHelper;
    /**
     * Mirrors the torch state the view reports. toggleTorch never writes it, so it changes only
     * after the view calls the listener.
     */
    private boolean torchOn;
    private final DecoratedBarcodeView.TorchListener torchListener;
    private final BarcodeCallback barcodeCallback;

    // Restricts decoding to QR codes only.
    private final void configureScanner() {
        this.barcodeView.setTorchListener(this.torchListener);
        (this.barcodeView.getBarcodeView()).setDecoderFactory(new DefaultDecoderFactory(CollectionsKt.listOf(BarcodeFormat.QR_CODE)));
    }

    public final void startDecoding() {
        // Decoding continues after each result, so the callback may fire more than once for the
        // same code until scanning is paused.
        this.barcodeView.decodeContinuous(this.barcodeCallback);
    }

    public final void pauseScanning() {
        this.barcodeView.pause();
    }

    public final void resumeScanning() {
        this.barcodeView.resume();
    }

    public final void toggleTorch() {
        // Chooses setTorchOn() when the torch was last reported off and setTorchOff() when it was
        // last reported on.
        if (!this.torchOn) {
            this.barcodeView.setTorchOn();
        } else {
            this.barcodeView.setTorchOff();
        }

    }

    public QrScannerPresenter(Activity activity, DecoratedBarcodeView barcodeView, QrScannerPresenter.ScanCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(barcodeView, "barcodeView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.barcodeView = barcodeView;
        this.callback = callback;
        this.scanHelper = new BeepManager(activity);
        this.torchListener = (new DecoratedBarcodeView.TorchListener() {
            public void onTorchOff() {
                QrScannerPresenter.this.torchOn = false;
            }

            public void onTorchOn() {
                QrScannerPresenter.this.torchOn = true;
            }
        });
        this.barcodeCallback = new BarcodeCallback() {
            public void barcodeResult(BarcodeResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // The beep and vibration happen on every decoded result, before the text reaches
                // the callback.
                QrScannerPresenter.this.scanHelper.playBeepSoundAndVibrate();
                ScanCallback scanCallback = QrScannerPresenter.this.callback;
                String text = result.getText();
                Intrinsics.checkNotNullExpressionValue(text, "result.text");
                // The text is null-checked first, so onScanned never receives null.
                scanCallback.onScanned(text);
            }

            // Candidate points are ignored; only full decode results are acted on.
            public void possibleResultPoints(List resultPoints) {
                Intrinsics.checkNotNullParameter(resultPoints, "resultPoints");
            }
        };
        // Runs last because configureScanner and startDecoding read the listener fields assigned
        // above; calling them earlier would pass null listeners to the view.
        this.configureScanner();
        this.startDecoding();
    }

    public interface ScanCallback {
        void onScanned(String text);
    }
}
