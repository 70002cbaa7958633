/*
 * Builds verify-screen intents with the type and business id as int extras, and maps a type that
 * is not positive to SAAS.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;

/**
 * Intents of the verify screens, which carry the verify type and the business id.
 */
public class IntentUtil {

    public static Intent buildIntent(Context context, Class<?> cls, int verifyType, int bizId) {
        return new Intent(context, cls).putExtra("key_verify_type", verifyType).putExtra("key_biz_id", bizId);
    }

    /**
     * The verify type an intent carries; none (0) means SAAS.
     */
    public static int parseVerifyType(int value) {
        // 0 and -1 both give SAAS; 3 stays 3.
        return value > 0 ? value : IDVerifyServiceDispatcher.IDVerifyType.SAAS;
    }
}
