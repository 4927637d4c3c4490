/*
 * Wraps lists of login callbacks in two fan-out listeners and picks one of them by mode. Both
 * forward onResp to every non-null entry. onLoginResult passes on a null or failed result, passes
 * an already-bound success straight through, and otherwise asks IUserService to bind the account,
 * notifying from the bind's success or error callback. Each login notification clears its list, so
 * each listener receives one result. ChainedLoginListener also calls a single delegate first, and
 * the delegate is never cleared.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.List;

public class WxLoginCallbacks {

    /**
     * Notifies only the list entries and skips null ones. The list passed in is stored directly,
     * so clearing it also clears the caller's list.
     */
    public static final class BroadcastLoginListener implements WxLoginCallback {
        public final List<WxLoginCallback> listeners;

        public BroadcastLoginListener(List<WxLoginCallback> list) {
            listeners = list;
        }

        /**
         * Forwards the raw response to every non-null listener without clearing the list, so later
         * responses reach them too.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onLoginResult(WxLoginResult wxLoginResult) {
            long start = System.currentTimeMillis();
            // Failure path: a null result is replaced by one with code -1 and a message from
            // StringDecoder, so listeners get a non-null result. A non-null failure is passed on
            // unchanged.
            if (wxLoginResult == null || !wxLoginResult.isSuccess()) {
                if (wxLoginResult == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    wxLoginResult.setErrMsg(StringDecoder.decode(""));
                }
                notifyListeners(wxLoginResult);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621966L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // A success whose account was bound before needs no bind call and is delivered at
            // once.
            if (wxLoginResult.isHasBindBefore()) {
                notifyListeners(wxLoginResult);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621966L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // This copy lets the lambda capture the result, because wxLoginResult is reassigned in
            // a branch above and so isn't effectively final.
            WxLoginResult finalResult = wxLoginResult;
            // Notification waits for these callbacks, so listeners hear nothing until the bind
            // finishes. If neither callback fires, the list is never cleared.
            ServiceLocator.getService(IUserService.class).bindWeChatInfoToAccount(
                    wxLoginResult,
                    userResult -> onBindSuccess(finalResult, userResult),
                    error -> onBindError(error)
            );
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Listeners are not notified of user login results; only the timing block runs.
         */
        @Override
        public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Listeners get the result captured before the bind call, not userLoginResult, which only
         * goes into a local string.
         */
        private void onBindSuccess(WxLoginResult pendingResult, WxUserLoginResult userLoginResult) {
            long start = System.currentTimeMillis();
            String debug = StringDecoder.decode("") + userLoginResult;
            notifyListeners(pendingResult);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Builds a fresh failure result: the server's error code when the error is a
         * StarbabaServerError, otherwise -1, plus the error's message.
         */
        private void onBindError(VolleyError error) {
            long start = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            notifyListeners(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Delivers one result to every non-null entry, then empties the list. A second call
         * reaches no one unless entries were added in between.
         */
        public final void notifyListeners(WxLoginResult result) {
            long start = System.currentTimeMillis();
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }
            listeners.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621966L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Follows the same flow as BroadcastLoginListener, except that the delegate is called before
     * the list for every response and login result.
     */
    public static final class ChainedLoginListener implements WxLoginCallback {
        public final List<WxLoginCallback> listeners;
        /**
         * Called first and, unlike the list, never removed by notifyListeners, so it sees every
         * login result. Null is allowed and skipped.
         */
        public WxLoginCallback delegate;

        public ChainedLoginListener(WxLoginCallback primary, List<WxLoginCallback> list) {
            listeners = list;
            delegate = primary;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            // Read into a local once, so the null check and the call use the same reference even
            // if the public field is reassigned in between.
            WxLoginCallback primary = delegate;
            if (primary != null) {
                primary.onResp(baseResp);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onLoginResult(WxLoginResult wxLoginResult) {
            long start = System.currentTimeMillis();
            if (wxLoginResult == null || !wxLoginResult.isSuccess()) {
                if (wxLoginResult == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    wxLoginResult.setErrMsg(StringDecoder.decode(""));
                }
                notifyListeners(wxLoginResult);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621967L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (wxLoginResult.isHasBindBefore()) {
                notifyListeners(wxLoginResult);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621967L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Copied for the lambda as in BroadcastLoginListener; the bind callbacks later notify
            // the delegate and the list.
            WxLoginResult finalResult = wxLoginResult;
            ServiceLocator.getService(IUserService.class).bindWeChatInfoToAccount(
                    wxLoginResult,
                    userResult -> onBindSuccess(finalResult, userResult),
                    error -> onBindError(error)
            );
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * As in BroadcastLoginListener, user login results reach neither the delegate nor the
         * list.
         */
        @Override
        public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }

        private void onBindSuccess(WxLoginResult pendingResult, WxUserLoginResult userLoginResult) {
            long start = System.currentTimeMillis();
            String debug = StringDecoder.decode("") + userLoginResult;
            notifyListeners(pendingResult);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * The error code comes from StarbabaServerError when available, else -1. The result then
         * goes to the delegate and the list.
         */
        private void onBindError(VolleyError error) {
            long start = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            notifyListeners(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Notifies the delegate first, then each non-null list entry. Only the list is cleared, so
         * the delegate also receives every later result.
         */
        public final void notifyListeners(WxLoginResult result) {
            long start = System.currentTimeMillis();
            WxLoginCallback primary = delegate;
            if (primary != null) {
                primary.onLoginResult(result);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }
            listeners.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Both wrappers are built once in the constructor and reused, so their lists stay cleared
     * across getListener calls.
     */
    public final WxLoginCallback broadcastListener;
    public final WxLoginCallback chainedListener;

    /**
     * primaryListeners back the chained listener together with delegate, while broadcastListeners
     * back the broadcast listener.
     */
    public WxLoginCallbacks(List<WxLoginCallback> primaryListeners,
                              List<WxLoginCallback> broadcastListeners,
                              WxLoginCallback delegate) {
        broadcastListener = new BroadcastLoginListener(broadcastListeners);
        chainedListener = new ChainedLoginListener(delegate, primaryListeners);
    }

    /**
     * Mode 1 and any value other than 2 return the broadcast listener; only 2 returns the chained
     * one. For example, getListener(0) and getListener(3) both give broadcastListener.
     */
    public WxLoginCallback getListener(int chainMode) {
        long start = System.currentTimeMillis();
        if (chainMode == 1) {
            WxLoginCallback result = broadcastListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (chainMode == 2) {
            WxLoginCallback result = chainedListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621967L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        WxLoginCallback result = broadcastListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621967L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
