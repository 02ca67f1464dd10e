package unnamed;

/**
 * The result callback a scanner controller hands to its barcode view: a decoded code goes back
 * to the controller, which returns it to the caller (DispatchTask2 kind 3).
 */
public final class BarcodeResult2 {
    public final ScannerController controller;

    public BarcodeResult2(ScannerController controller) {
        this.controller = controller;
    }
}
