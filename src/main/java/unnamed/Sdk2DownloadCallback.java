/*
 * Shows the outcome of the debug screen's dynamic call into test2_dx as a short toast that starts
 * with the item's title. On success it shows the result, and on failure it shows the exception.
 */
package unnamed;

import com.tencent.wework.setting.controller.debug.DebugToolsTable;

/**
 * Tells the result of the debug screen's call into the test2_dx module.
 */
public class Sdk2DownloadCallback implements DynamicCall.Callback<Object> {

    private final DebugToolsTable.Sdk2DownloadItem item;

    public Sdk2DownloadCallback(DebugToolsTable.Sdk2DownloadItem item) {
        this.item = item;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is joined as text, so a null result shows as "null". The 0 is the icon
        // argument, which ToastUtil ignores.
        ToastUtil.showText(item.getTitle() + ": " + result, 0);
    }

    @Override
    public void onFail(Exception e) {
        // The exception is shown through its toString, which is the class name followed by any
        // message.
        ToastUtil.showText(item.getTitle() + ": 加载失败 " + e, 0);
    }
}
