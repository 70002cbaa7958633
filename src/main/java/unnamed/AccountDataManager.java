/*
 * Keeps one process-wide list of the user's enterprises. refresh fills it from EnterpriseService,
 * and the list is empty until the first refresh.
 */
package unnamed;

import com.tencent.wework.enterprisemgr.model.EnterpriseEntity;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts of the user in each enterprise, as last read.
 */
public class AccountDataManager {

    private static final AccountDataManager INSTANCE = new AccountDataManager();

    private final List<EnterpriseEntity> cached = new ArrayList<>();

    public static AccountDataManager getInstance() {
        return INSTANCE;
    }

    public List<EnterpriseEntity> getCachedList() {
        // Returns the live list itself, so a later refresh changes what earlier callers hold.
        return cached;
    }

    public void refresh() {
        // Clears before copying, so enterprises no longer returned drop out instead of piling up.
        cached.clear();
        cached.addAll(EnterpriseService.getInstance().getMyEnterpriseList());
    }
}
