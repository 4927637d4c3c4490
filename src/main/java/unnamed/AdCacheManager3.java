/*
 * Keeps a list of AdListener2 objects and routes events to them. Listeners join through
 * onEncrypted and leave through onFinished. dispatch sends typed events through dispatch2 to the
 * listeners. onStarted and onFailed both run resolveAndNotify, which waits until every listener's
 * spec reports done. It then gives the highest-scoring valid loader to the fallback listener, or
 * reports no fill. All methods share the listeners list, and callbacks run during iteration must
 * not add or remove listeners, because the ArrayList iterator would then throw
 * ConcurrentModificationException.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdCacheManager3 implements EventHandler {
    public static final String DECODED_LABEL = StringDecoder.decode("");
    public String errorMessage;
    /**
     * Set by the first type 2 event so that later type 2 events are ignored; no method here clears
     * it.
     */
    public boolean running = false;
    public boolean active = false;
    /**
     * Insertion order matters: it sets callback order, which fallback listener wins, and which
     * candidate wins a score tie.
     */
    public final List<AdListener2> listeners = new ArrayList<>();
    /**
     * Assigned only by the constructor.
     */
    public String key;

    public AdCacheManager3(String key) {
        this.key = key;
    }

    @Override
    public <T> void dispatch(int type, T data, ResultCallback6<T> callback) {
        // Each method here measures its own elapsed time and prints it only above this fixed
        // threshold; the check never changes a result.
        long begin = System.currentTimeMillis();
        String tag = StringDecoder.decode("") + typeName(type);
        dispatch2(type, data, callback);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Maps types 1, 2 and 3 to decoded labels; any other type yields the empty string.
     */
    public final String typeName(int type) {
        long begin = System.currentTimeMillis();
        if (type == 1) {
            String s = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return s;
        }
        if (type == 2) {
            String s = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return s;
        }
        if (type == 3) {
            String s = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return s;
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
        return "";
    }

    /**
     * Each type expects a matching payload: type 2 a Bundle and type 3 an AdLoader, and the casts
     * happen only inside the per-listener lambdas. Unknown types do nothing.
     */
    public <T> void dispatch2(int type, T data, ResultCallback6<T> callback) {
        long begin = System.currentTimeMillis();
        if (type == 1) {
            // Calls isGuideMode on every listener that is not a fallback; data and callback are
            // not used for this type.
            forEachUnfinished(AdListener2::isGuideMode);
        } else if (type == 2) {
            // Only the first progress event is forwarded
            if (running) {
                long d = System.currentTimeMillis() - begin;
                if (d > 1722935624621L) {
                    System.out.println(d + "");
                }
                return;
            }
            // The flag is set before any listener runs, so with an empty list the first progress
            // event is still used up and later ones are dropped.
            running = true;
            forEachListener(l -> {
                long b = System.currentTimeMillis();
                // Reads the int and double under two decoded keys and passes both to onProgress; a
                // payload that is not a Bundle throws ClassCastException here.
                Bundle bundle = (Bundle) data;
                int sizeSum = bundle.getInt(StringDecoder.decode(""));
                double averageTimeCost = bundle.getDouble(StringDecoder.decode(""));
                l.onProgress(sizeSum, averageTimeCost);
                long d = System.currentTimeMillis() - b;
                if (d > 1722935624621L) {
                    System.out.println(d + "");
                }
            });
        } else if (type == 3) {
            forEachListener(l -> {
                long b = System.currentTimeMillis();
                // Every listener, fallback included, receives the same loader instance.
                l.bindLoader((AdLoader) data);
                long d = System.currentTimeMillis() - b;
                if (d > 1722935624621L) {
                    System.out.println(d + "");
                }
            });
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns false at the first listener whose spec is not done, and true for an empty list.
     */
    public final boolean allReady() {
        long begin = System.currentTimeMillis();
        for (AdListener2 l : listeners) {
            if (!l.getSpec().isDone()) {
                String msg = StringDecoder.decode("") + l.getId() + StringDecoder.decode("");
                long duration = System.currentTimeMillis() - begin;
                if (duration > 1722935624621L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
        return true;
    }



    /**
     * Despite the name, the filter is isFallback(): fallback listeners are skipped and all others
     * are passed in list order.
     */
    public final <T> void forEachUnfinished(ResultCallback6<AdListener2> consumer) {
        long begin = System.currentTimeMillis();
        StringDecoder.decode("");
        Iterator<AdListener2> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdListener2 l = iterator.next();
            if (!l.isFallback()) {
                consumer.onResult(l);
            }
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onStarted(AdListener2 l) {
        long begin = System.currentTimeMillis();
        // Starting and failing both lead to the same resolution check; only the flag passed
        // differs.
        resolveAndNotify(l, false);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onFailed(AdListener2 l) {
        long begin = System.currentTimeMillis();
        resolveAndNotify(l, true);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onFinished(AdListener2 l) {
        long begin = System.currentTimeMillis();
        // List.remove drops only the first equal entry, so a listener added twice stays registered
        // once.
        listeners.remove(l);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onMessage(String message) {
        long begin = System.currentTimeMillis();
        errorMessage = message;
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onEncrypted(AdListener2 l) {
        long begin = System.currentTimeMillis();
        // No duplicate check, so a listener can be added more than once.
        listeners.add(l);
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    // Once every listener is done, hands the best-scoring loader to the fallback listener
    public final void resolveAndNotify(AdListener2 l, boolean isFailed) {
        long begin = System.currentTimeMillis();
        String msg = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(l.getId())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(isFailed ? "" : ""))
                .toString();
        // The listener and the isFailed flag only feed the message text; whether resolution
        // proceeds depends only on every spec being done.
        if (!allReady()) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return;
        }
        StringDecoder.decode("");
        List<Candidate> candidates = new ArrayList<>();
        AdListener2 selectedListener = null;
        // One pass finds the fallback listener and collects candidates at the same time; with two
        // fallback listeners, the later one in the list wins.
        Iterator<AdListener2> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdListener2 current = iterator.next();
            if (current.isFallback()) {
                selectedListener = current;
            }
            // A spec counts only if it is valid and has a loader, so a fallback listener's own
            // loader can also compete.
            if (current.getSpec().isValid() && current.getSpec().getLoader() != null) {
                Candidate candidate = new Candidate();
                Candidate.setListener(candidate, current);
                Candidate.setLoader(candidate, current.getSpec().getLoader());
                candidates.add(candidate);
                String s = StringDecoder.decode("") + current.getId()
                        + StringDecoder.decode("") + Candidate.getLoader(candidate).getAdType()
                        + StringDecoder.decode("") + Candidate.getLoader(candidate).getScore() + StringDecoder.decode("");
            } else if (!current.getSpec().isValid()) {
                String s = StringDecoder.decode("") + current.getId()
                        + StringDecoder.decode("");
            } else {
                String s = StringDecoder.decode("") + current.getId()
                        + StringDecoder.decode("");
            }
        }
        // Without a fallback listener there is nobody to notify, and the collected candidates are
        // discarded.
        if (selectedListener == null) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return;
        }
        StringDecoder.decode("");
        // Example: loaders scoring 3, 5 and 5 give the first listener scoring 5.
        Candidate best = pickBest(candidates);
        if (best != null) {
            String s = StringDecoder.decode("") + Candidate.getLoader(best).getUnitId()
                    + StringDecoder.decode("") + Candidate.getLoader(best).getAdType()
                    + StringDecoder.decode("") + Candidate.getLoader(best).getScore();
            // onSelected comes before onReady, so the fallback listener already holds the chosen
            // loader when told it is ready.
            selectedListener.onSelected(Candidate.getLoader(best));
            selectedListener.onReady();
        } else {
            StringDecoder.decode("");
            // Reached when no listener has a valid spec with a loader.
            selectedListener.onNoFill();
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    // Returns the candidate whose loader has the highest score, or null if there is none
    @Nullable
    public final Candidate pickBest(List<Candidate> candidates) {
        long begin = System.currentTimeMillis();
        Candidate tmp = null;
        if (candidates != null && candidates.size() > 0) {
            Iterator<Candidate> iterator = candidates.iterator();
            while (iterator.hasNext()) {
                Candidate c = iterator.next();
                // The strict less-than keeps the earlier candidate on equal scores; the first
                // element is always taken because tmp starts null.
                if (tmp == null || Candidate.getLoader(tmp).getScore() < Candidate.getLoader(c).getScore()) {
                    tmp = c;
                }
            }
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
        return tmp;
    }

    /**
     * Visits every listener in list order with no filter, unlike forEachUnfinished.
     */
    public final <T> void forEachListener(ResultCallback6<AdListener2> cb) {
        long begin = System.currentTimeMillis();
        String msg = StringDecoder.decode("");
        Iterator<AdListener2> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            cb.onResult(iterator.next());
        }
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1722935624621L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Pairs a listener with the loader taken from its spec, so the winning score can be traced
     * back to its source. Access goes through the static helpers below.
     */
    public static final class Candidate {
        public AdListener2 listener;
        public AdLoader loader;

        public Candidate() {}

        public static AdLoader getLoader(Candidate candidate) {
            long begin = System.currentTimeMillis();
            AdLoader adLoader = candidate.loader;
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return adLoader;
        }

        /**
         * Returns the loader it was given, so a call can be used inline; setListener behaves the
         * same way.
         */
        public static AdLoader setLoader(Candidate candidate, AdLoader tmp) {
            long begin = System.currentTimeMillis();
            candidate.loader = tmp;
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return tmp;
        }

        public static AdListener2 setListener(Candidate candidate, AdListener2 tmp) {
            long begin = System.currentTimeMillis();
            candidate.listener = tmp;
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1722935624621L) {
                System.out.println(duration + "");
            }
            return tmp;
        }
    }
}
