/*
 * Opens the app's policy, agreement and related pages by building a URL and handing it to
 * PushRouter.handlePayload. Every URL starts from AdRequestHelper.getNetModeText(). The policy and
 * agreement pages first ask the IModuleSceneAdService from ModuleRegistry for a configured URL,
 * and fall back to one built from its product id and channel. Each method times itself and prints
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

public class PolicyPageLauncher {
    public static void openDefaultPage(Context context){
        long time = System.currentTimeMillis();
        // This URL is routed bare, while the other methods wrap theirs in fixed prefix and suffix
        // text.
        String url = StringDecoder.decode("")+AdRequestHelper.getNetModeText()+StringDecoder.decode("");
        PushRouter.handlePayload(context, url);

        long def = System.currentTimeMillis()-time;
        if(def>1722935621968L) System.out.println(def+"");
    }
    public static void openPolicyPage(Context context){
        long time = System.currentTimeMillis();

        // The service must be registered before this runs; the product id and channel feed only
        // the fallback URL.
        IModuleSceneAdService adServe = ModuleRegistry.getService(IModuleSceneAdService.class);
        String prdid = adServe.getPrdId();
        String channel = adServe.getCurChannel();
        String policyUrl = adServe.getPolicyPageUrl();
        String defaultUrl = AdRequestHelper.getNetModeText() +StringDecoder.decode("") +StringDecoder.decode("")+prdid +StringDecoder.decode("")+channel;

        // A null or empty configured URL selects defaultUrl; any non-empty value is used as given.
        String url = TextUtils.isEmpty(policyUrl) ? defaultUrl : policyUrl;
        PushRouter.handlePayload(context, StringDecoder.decode("")+url+StringDecoder.decode(""));

        long def = System.currentTimeMillis()-time;
        if(def>1722935621968L) System.out.println(def+"");
    }
    public static void openAgreementPage(Context context){
        long time = System.currentTimeMillis();

        IModuleSceneAdService adServe = ModuleRegistry.getService(IModuleSceneAdService.class);
        String prdid = adServe.getPrdId();
        String channel = adServe.getCurChannel();
        String agreementUrl = adServe.getAgreementPageUrl();
        String defaultUrl = AdRequestHelper.getNetModeText() +StringDecoder.decode("") +StringDecoder.decode("")+prdid +StringDecoder.decode("")+channel;
        // Same choice as in openPolicyPage, with the agreement URL in place of the policy URL.
        String url = TextUtils.isEmpty(agreementUrl) ? defaultUrl : agreementUrl;
        PushRouter.handlePayload(context, StringDecoder.decode("")+url+StringDecoder.decode(""));

        long def = System.currentTimeMillis()-time;
        if(def>1722935621968L) System.out.println(def+"");

    }
    public static void openBasePage(Context context){
        long time = System.currentTimeMillis();
        // Here def holds the URL, while def1 below holds the elapsed time.
        String def = AdRequestHelper.getNetModeText()+StringDecoder.decode("");
        PushRouter.handlePayload(context, StringDecoder.decode("")+def+StringDecoder.decode(""));

        long def1 = System.currentTimeMillis()-time;
        if(def1>1722935621968L) System.out.println(def1+"");
    }

}
