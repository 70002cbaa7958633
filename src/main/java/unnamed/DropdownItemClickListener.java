/*
 * Maps the values of the QR card menu's items to the activity's actions through its static access
 * methods.
 */
package unnamed;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * The menu of the QR card.
 */
public class DropdownItemClickListener implements DropdownMenu.OnItemClickListener {

    private final MineQRCodeCardActivity activity;

    public DropdownItemClickListener(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    /**
     * 0 saves the QR code image (once storage may be written), 1 opens the scanner.
     */
    @Override
    public void onItemClick(DropdownMenu.Item item) {
        // The value decides, not the position, so reordering the menu items keeps each action. Any
        // value other than 0 or 1 does nothing.
        if (item.value == 0) {
            MineQRCodeCardActivity.accessRequestStoragePermission(activity);
        } else if (item.value == 1) {
            MineQRCodeCardActivity.accessOnScanner(activity);
        }
    }
}
