/*
 * Decides from a USB vendor id and product id whether a device is one of a fixed set of
 * Futronic-type scanners, so the factory can tell it apart from other supported readers.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

public class UsbDeviceDataExchangeImpl {


    /**
     * Because && binds tighter than ||, each vendor is checked only against its own product list.
     * For example, 5265/136 returns true, but 2100/136 returns false because vendor 2100 accepts
     * only product 32.
     */
    public static boolean IsFutronicDevice(int VendorID, int productId) {

        if ((VendorID == 2100) && (productId == 32) ||
                (VendorID == 2392) && (productId == 775) ||
                (VendorID == 5265) && ((productId == 37) ||
                        (productId == 32) || (productId == 136) ||
                        (productId == 144) ||
                        (productId == 80) ||
                        (productId == 32920) ||
                        (productId == 96) ||
                        (productId == 152) ||
                        (productId == 39008)) ||
                (VendorID == 8122) && ((productId == 19) ||
                        (productId == 18) ||
                        (productId == 39)))
            return true;
        return false;
    }


}
