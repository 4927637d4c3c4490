/*
 * Stores ad strategy data as protobuf files in a folder under the app's external files directory,
 * and links that disk copy to the in-memory AdConfigCache. processSections matches the requested
 * sections against the cached Catalog and hands all of them to the callback at once. It then
 * passes those that came back without tables to downloadMissingTables, which asks the
 * AdTaskExecutor to download each one. Every successful download leads to loadOrFetch, which
 * parses the file and saves the resulting Section to the cache, or asks the executor to fetch
 * again when the file has no tables. setExecutor must be called before either path runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FileStore {

    /**
     * Used only to find the app-specific external files directory in getStrategyFile.
     */
    public final Context context;
    /**
     * Subfolder under the external files root that holds one file per strategy key.
     */
    public static final String STRATEGY_DIR = StringDecoder.decode("");
    /**
     * Passed as the type argument to getExternalFilesDir; null selects the root of the
     * app-specific external files directory instead of a typed subfolder.
     */
    public static final String FILE_TYPE = null;
    public static FileStore instance;
    /**
     * Stays null until setExecutor is called, so loadOrFetch and downloadMissingTables would throw
     * a NullPointerException on the executor calls before then.
     */
    public AdTaskExecutor taskExecutor;


    /**
     * Builds the instance from the application context on the first call and returns that same
     * object on later calls.
     */
    public static FileStore getInstance() {
        long nowTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new FileStore(AppBootstrap.getAppContext());
        }
        FileStore fileStore = instance;
        long nowTime1 = System.currentTimeMillis();
        if(nowTime1-nowTime> 1722935624498L){
            System.out.println(nowTime1-nowTime+"");
        }
        return fileStore;
    }

    public void setExecutor(AdTaskExecutor taskExecutor) {
        long nowTime = System.currentTimeMillis();
        this.taskExecutor = taskExecutor;
        long nowTime1 = System.currentTimeMillis();
        if(nowTime1-nowTime> 1722935624498L){
            System.out.println(nowTime1-nowTime+"");
        }
    }

    public FileStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the strategy file for key only if it both exists and is readable, otherwise null.
     * Resolving the path through getStrategyFile also creates the strategy folder as a side
     * effect.
     */
    public File getExistingFile(String key) {
        long nowTime = System.currentTimeMillis();
        File file = getStrategyFile(key);
        File result = (file.exists() && file.canRead()) ? file : null;
        long nowTime1 = System.currentTimeMillis();
        if(nowTime1-nowTime> 1722935624498L){
            System.out.println(nowTime1-nowTime+"");
        }
        return result;
    }


    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String key) throws Exception {
        long nowTime = System.currentTimeMillis();
        File file = getStrategyFile(key);
        if (!file.exists() || !file.canRead()) {

            long nowTime1 = System.currentTimeMillis();
            if(nowTime1-nowTime> 1722935624498L){
                System.out.println(nowTime1-nowTime+"");
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy result = parseStrategy(file);
        long nowTime2 = System.currentTimeMillis();
        if(nowTime2-nowTime> 1722935624498L){
            System.out.println(nowTime2-nowTime+"");
        }
        return result;
    }


    /**
     * Puts the section into AdConfigCache; when the section's table list is null, the trace built
     * afterwards uses a table count of 0.
     */
    public void cacheSection(Catalog.Section section) {
        long startTime=System.currentTimeMillis();
AdConfigCache.saveStrategyItem(section);

StringDecoder.decode("");
StringBuilder appendResult = new StringBuilder().append(StringDecoder.decode(""));
int tablesOrJustSize = section.getTables() != null ? (section.getTables()).size() : 0;
appendResult.append(section.getKey())
 .append(StringDecoder.decode(""))
 .append(tablesOrJustSize);
String traceString = appendResult.toString();
long endTime=System.currentTimeMillis();
if (endTime-startTime>1722935624498L){
  System.out.println(""+(endTime-startTime));
}
}

    /**
     * Tries the disk copy first and falls back to the network. A strategy counts as usable only if
     * it parsed and has at least one table. A usable strategy is converted to a Section, tagged
     * with label and saved to the cache. A missing, empty or failing file instead triggers
     * taskExecutor.fetch with the same key and label.
     */
    public void loadOrFetch(String key, String label) {
        long startTime=System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(key);
        } catch (Exception e) {
            // A read or parse failure is only printed, so strategy stays null and the else branch
            // requests a fetch.
            e.printStackTrace();
        }

        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null
                && strategy.getAdAutoStrategyTablesList().size() > 0) {

            Catalog.Section section = AdTableFactory.create(strategy);
            // The label is set here because the file contents do not supply it.
            section.setLabel(label);

            AdConfigCache.saveStrategyItemSafe(section);
            StringDecoder.decode("");
            String traceString = StringDecoder.decode("") + key + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String traceString = StringDecoder.decode("") + key;
            taskExecutor.fetch(key, label);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println(""+(endTime-startTime));
        }
    }


    @WorkerThread
    public void processSections(ArrayList<Catalog.Section> tableKeys, ResultCallback6<List<Catalog.Section>> resultCallback6) {
        long startTime=System.currentTimeMillis();
        // Null or empty input gives the callback an empty list without touching the cache or
        // starting downloads.
        if (tableKeys == null || tableKeys.size() == 0) {
            if (resultCallback6 != null) {
                resultCallback6.onResult(new ArrayList<>());
            }
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1722935624498L){
                System.out.println (""+(endTime-startTime));
            }
            return;
        }
        List<Catalog.Section> missingSections = new ArrayList<>();
        List<Catalog.Section> resultSections = new ArrayList<>();

        Catalog tableConfigs = AdConfigCache.loadStrategyConfig();

        for (int i = 0; i < tableKeys.size(); i++) {
            Catalog.Section sectionItem = tableKeys.get(i);
            ArrayList<Catalog.Table> tablesData = findTables(tableConfigs, sectionItem.getKey());
            if (tablesData != null && tablesData.size() > 0) {
                sectionItem.setTables(tablesData);
                resultSections.add(sectionItem);
                StringDecoder.decode("");
                String traceString = StringDecoder.decode("") + sectionItem.getKey() + StringDecoder.decode("");
            } else {
                // Null means the key was not found in the Catalog, or no Catalog was loaded. An
                // empty list means the key was found but had no tables. Both cases are treated as
                // missing.
                if (tablesData == null) {
                    StringDecoder.decode("");
                    String traceString = StringDecoder.decode("") + sectionItem.getKey() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String traceString = StringDecoder.decode("") + sectionItem.getKey() + StringDecoder.decode("");
                }
                missingSections.add(sectionItem);
                resultSections.add(sectionItem);
            }
        }

        resultCallback6.onResult(resultSections);

        if (missingSections.size() > 0) {
            downloadMissingTables(resultSections, missingSections);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
    }

    /**
     * Searches items before groups and returns the tables of the first section whose key equals
     * targetKey. That list may itself be null or empty. Returns null if there is no Catalog or no
     * match. targetKey must not be null, because equals is called on it.
     */
    public final ArrayList<Catalog.Table> findTables(Catalog tableConfigs, String targetKey) {
        long startTime=System.currentTimeMillis();

        if (tableConfigs == null) {
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1722935624498L){
                System.out.println (""+(endTime-startTime));
            }
            return null;
        }

        if (tableConfigs.getItems() != null && tableConfigs.getItems().size() > 0) {
            for (Catalog.Section config : tableConfigs.getItems()) {
                if (targetKey.equals(config.getKey())) {
                    ArrayList<Catalog.Table> result = config.getTables();
                    long endTime=System.currentTimeMillis();
                    if (endTime-startTime>1722935624498L){
                        System.out.println (""+(endTime-startTime));
                    }
                    return result;
                }
            }
        }

        if (tableConfigs.getGroups() != null && tableConfigs.getGroups().size() > 0) {
            for (Catalog.Section config : tableConfigs.getGroups()) {
                if (targetKey.equals(config.getKey())) {
                    ArrayList<Catalog.Table> result = config.getTables();
                    long endTime=System.currentTimeMillis();
                    if (endTime-startTime>1722935624498L){
                        System.out.println (""+(endTime-startTime));
                    }
                    return result;
                }
            }
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
        return null;
    }


    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long startTime=System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy objValue;
        try (FileInputStream fis = new FileInputStream(file)) {
            objValue = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
        return objValue;
    }


    /**
     * Returns false for a null or missing file. Otherwise it returns the result of File.delete,
     * and falls back to false if deletion throws.
     */
    public boolean deleteFile(File file) {
        long startTime=System.currentTimeMillis();
        if (file == null || !file.exists()) {

            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1722935624498L){
                System.out.println (""+(endTime-startTime));
            }
            return false;
        }

        boolean deleted = false;
        try {
            deleted = file.delete();
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1722935624498L){
                System.out.println (""+(endTime-startTime));
            }
            return deleted;
        } catch (Exception e) {

            String traceString = StringDecoder.decode("") + file.getAbsoluteFile();
        }

        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
        return deleted;
    }


    /**
     * Resolves the file name inside the strategy folder and creates the folder if it is absent.
     * The returned File may not exist yet.
     */
    public File getStrategyFile(String fileName) {
        long startTime=System.currentTimeMillis();

        File dir = context.getExternalFilesDir(FILE_TYPE);
        File dataDir = new File(dir, STRATEGY_DIR);
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        File file = new File(dataDir, fileName);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
        return file;
    }


    /**
     * Starts one download per missing section and returns without waiting. The latch begins at the
     * number of missing sections, and each section counts it down exactly once. Sections that
     * already carry tables count down at once; the rest count down when their success or fail
     * callback runs. For example, with 3 missing sections of which 1 already has tables, the count
     * goes 3 to 2 immediately and then reaches 0 after two callbacks.
     */
    public final void downloadMissingTables(List<Catalog.Section> resultSections,
                                       List<Catalog.Section> missingSections) {
        long startTime=System.currentTimeMillis();
        if (missingSections.size() == 0) {
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1722935624498L){
                System.out.println (""+(endTime-startTime));
            }
            return;
        }
        CountDownLatch latch = new CountDownLatch(missingSections.size());
        long fetchStartTime = System.currentTimeMillis();
        for (Catalog.Section section : missingSections) {
            // Names as they stand: key holds the section's label and traceString holds the
            // section's key. Both are passed in that order to download and then to loadOrFetch.
            String key = section.getLabel();
            String traceString = section.getKey();

            if (section.getTables() != null && section.getTables().size() > 0) {
                latch.countDown();
                continue;
            }

            taskExecutor.download(traceString, key, new ResultCallback7() {
                @Override
                public void onSuccess(Object data) {
                    long startTime=System.currentTimeMillis();
                    handleSuccess((String) data);
                    long endTime=System.currentTimeMillis();
                    if (endTime-startTime>1722935624498L){
                        System.out.println (""+(endTime-startTime));
                    }
                }

                public void handleSuccess(String successData) {
                   long startTime=System.currentTimeMillis();
                    // Counting down before loadOrFetch means the waiting task is released even if
                    // loading the downloaded file fails or starts another fetch.
                    latch.countDown();

                   // Loads the freshly downloaded file for this section's key and caches it under
                   // the same label. If the file still has no tables, loadOrFetch asks the
                   // executor to fetch again.
                   loadOrFetch(traceString, key);
                    long endTime=System.currentTimeMillis();
                    if (endTime-startTime>1722935624498L){
                        System.out.println (""+(endTime-startTime));
                    }
                }


                @Override
                public void onFail(String reason) {
                    long startTime=System.currentTimeMillis();
                    latch.countDown();
                    long endTime=System.currentTimeMillis();
                    if (endTime-startTime>1722935624498L){
                        System.out.println (""+(endTime-startTime));
                    }
                }
            });
        }

        // Wait in the background, up to 30 seconds, for every download to report back
        ThreadUtils.execute(() -> {
            long startTime1=System.currentTimeMillis();
            try {
                // completed is false if the 30 seconds pass first. latch.getCount() then gives the
                // number of sections that never reported back, for example 1 if one of three
                // downloads is still pending.
                boolean completed = latch.await(30, TimeUnit.SECONDS);
                String staeStr = StringDecoder.decode(completed ? "" : "");
                long fetchTime = System.currentTimeMillis() - fetchStartTime;

                StringDecoder.decode("");
                String traceString = StringDecoder.decode("") + staeStr + StringDecoder.decode("") + latch.getCount() + StringDecoder.decode("") + fetchTime + StringDecoder.decode("");
            } catch (InterruptedException e) {
            }

            long endTime1=System.currentTimeMillis();
            if (endTime1-startTime1>1722935624498L){
                System.out.println (""+(endTime1-startTime1));
            }
        });
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1722935624498L){
            System.out.println (""+(endTime-startTime));
        }
    }
}
