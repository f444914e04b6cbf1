package unlock2;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import o5.b_2;

import zi.l_2;

/**
 * Wraps a DecoratedBarcodeView and passes each decoded QR text to the callback.
 */
public final class QrScannerPresenter {
    private final DecoratedBarcodeView barcodeView;
    private final QrScannerPresenter.ScanCallback callback;
    private final b_2 scanHelper;
    /**
     * Changed only by the torch listener, so toggleTorch acts on the last state the listener
     * reported.
     */
    private boolean torchOn;
    private final DecoratedBarcodeView.a_2 torchListener;
    private final BarcodeCallback barcodeCallback;

    // Restricts decoding to QR codes only.
    private final void configureScanner() {
        this.barcodeView.setTorchListener(this.torchListener);
        (this.barcodeView.getBarcodeView()).setDecoderFactory(new DefaultDecoderFactory(l_2.b(BarcodeFormat.QR_CODE)));
    }

    public final void startDecoding() {
        this.barcodeView.b(this.barcodeCallback);
    }

    public final void pauseScanning() {
        this.barcodeView.e();
    }

    public final void resumeScanning() {
        this.barcodeView.g();
    }

    public final void toggleTorch() {
        // Chooses i() when the torch was last reported off and h() when it was last reported on.
        if (!this.torchOn) {
            this.barcodeView.i();
        } else {
            this.barcodeView.h();
        }

    }

    public QrScannerPresenter(Activity activity, DecoratedBarcodeView barcodeView, QrScannerPresenter.ScanCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(barcodeView, "barcodeView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.barcodeView = barcodeView;
        this.callback = callback;
        this.scanHelper = new b_2(activity);
        this.torchListener = (new DecoratedBarcodeView.a_2() {
            public void a() {
                QrScannerPresenter.this.torchOn = false;
            }

            public void b() {
                QrScannerPresenter.this.torchOn = true;
            }
        });
        this.barcodeCallback = new BarcodeCallback() {
            public void barcodeResult(BarcodeResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // Runs on every decoded result, before the text goes to the callback.
                QrScannerPresenter.this.scanHelper.c();
                ScanCallback scanCallback = QrScannerPresenter.this.callback;
                String text = result.getText();
                Intrinsics.checkNotNullExpressionValue(text, "result.text");
                scanCallback.onScanned(text);
            }

            // Intermediate result points are ignored, and only full results reach the callback.
            public void possibleResultPoints(List resultPoints) {
                Intrinsics.checkNotNullParameter(resultPoints, "resultPoints");
            }
        };
        // Configuration comes first, so decoding starts with the torch listener and the QR-only
        // decoder already in place.
        this.configureScanner();
        this.startDecoding();
    }

    public interface ScanCallback {
        void onScanned(String text);
    }
}
