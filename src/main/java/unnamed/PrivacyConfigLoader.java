/*
 * Finds the privacy text for an owner key in a JSON array read from an app asset and saves it to a
 * key-value store. The work runs in a task handed to ThreadUtils.execute and is skipped entirely
 * when LogoutDispatcher reports blocked or the key is empty. Only the first entry whose categoryIn
 * equals the key is formatted and stored; later matches are ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.cyridor.yun.component.beans.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

public class PrivacyConfigLoader {
    public static void cachePrivacyText(String ownerKey) {
        long averageUsedTime = System.currentTimeMillis();
        // TextUtils.isEmpty rejects both null and "", so ownerKey is non-null inside the task.
        if (!LogoutDispatcher.getInstance().isBlocked() && !TextUtils.isEmpty(ownerKey)) {
            ThreadUtils.execute(() -> {
                long averageUsedTime2 = System.currentTimeMillis();
                String assetContent = ResourceUtils.readAssets2String(StringDecoder.decode(""));
                // A null asset read stores nothing; parse or format failures are caught below and
                // printed, also storing nothing.
                if (assetContent != null) {
                    try {
                        List<PrivacyConfigBean> configList = JSON.parseArray(assetContent, PrivacyConfigBean.class);
                        Iterator iterator = configList.iterator();

                        while (iterator.hasNext()) {
                            PrivacyConfigBean config = (PrivacyConfigBean) iterator.next();
                            // Null elements in the parsed list are skipped before the comparison.
                            if (config != null && ownerKey.equals(config.categoryIn)) {
                                String decoded = StringDecoder.decode("");
                                String privacyMessage = String.format(decoded, config.categoryOut, config.content);
                                decoded = StringDecoder.decode("");
                                // Each match overwrites the same store entry, so repeated calls
                                // keep only the most recently matched text.
                                KvStore.getStore(decoded).encode(StringDecoder.decode(""), privacyMessage);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                long useTime2 = System.currentTimeMillis() - averageUsedTime2;
                if (useTime2 > 1722935624663L) {
                    System.out.println(useTime2 + "");
                }

            });
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624663L) {
                System.out.println(useTime + "");
            }

        } else {
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624663L) {
                System.out.println(useTime + "");
            }

        }
    }
}
