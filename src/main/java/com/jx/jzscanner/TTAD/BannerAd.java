/*
 * Loads a single banner express ad through the ad SDK and keeps its rendered view inside a host
 * RelativeLayout. show() starts a load while no rendered view is cached, or re-attaches the cached
 * view to an empty container. A successful load destroys any previous ad, renders the new one and
 * binds interaction and dislike callbacks; onRenderSuccess caches the view and places it in the
 * container. mTTAd and adView are shared between these callbacks and cleared by onAdShow when
 * permissions equal "1" and by destroy().
 */
package com.jx.jzscanner.TTAD;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Utils.UtilLog;

import java.util.List;

/**
 * banner广版
 */
public class BannerAd {

    private static final String TAG = "BannerAd";

    /**
     * 当前类的activity
     */
    private Activity activity;

    /**
     * 自定义广告的View
     */
    private View adView;

    /**
     * The ad currently loaded; it is destroyed when a newer ad arrives, in onAdShow when
     * permissions equal "1", and in destroy().
     */
    private TTNativeExpressAd mTTAd;

    /**
     * 广告的宿主容器
     */
    private RelativeLayout adContainerView;

    /**
     * 穿山甲的广告加载
     */
    private TTAdNative mTTAdNative;

    /**
     * The container may be null; each later use checks it before touching it.
     */
    public BannerAd(Activity activity, RelativeLayout adContainerView) {
        this.activity = activity;
        this.adContainerView = adContainerView;
    }

    /**
     * wightBanner:广告需求的宽度 heightBanner：广告需求的高度
     */
    public void show(float wightBanner, float heightBanner) {
        // A null adView means nothing has rendered yet or it was cleared, so a fresh request is
        // made; get returns null while the SDK is not initialized or the activity is null, as
        // after destroy(), and then no load happens.
        if (adView == null) {
            mTTAdNative = TTAdManagerHolder.getInstance().get(activity);
            if (mTTAdNative != null) {
                loadExpressAd(wightBanner, heightBanner);
            }

        } else {
            try {
                if (adContainerView != null) {
                    // Re-adds the cached view only when the container is empty, so it is not
                    // stacked on top of existing children.
                    if (adContainerView.getChildCount() == 0) {
                        adContainerView.addView(adView);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化穿山甲的SDK数据
     */
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.getInstance().get(activity);
    }

    /**
     * 加载广告的方法
     */
    private void loadExpressAd(float wightBanner, float heightBanner) {
        try {
            if (adContainerView != null) {
                // Clearing first makes the old banner disappear while the new one loads.
                adContainerView.removeAllViews();
            }
            // 设置广告请求参数
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_AD_SLOT_ID") // 广告位ID
                    .setAdCount(1) // 请求广告的数量
                    .setExpressViewAcceptedSize(wightBanner, heightBanner) // 广告的宽高
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            // 调用广告API和设置监听器
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                      if (adContainerView != null) {
                          adContainerView.removeAllViews();
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list leaves the container and any previous ad untouched.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // The previous ad is destroyed before being replaced so its resources are
                    // released.
                    if (mTTAd != null) {
                        mTTAd.destroy();
                    }
                    mTTAd = ads.get(0);
                    if (mTTAd != null) {
                        mTTAd.render();
                    }
                    bindAdListener(mTTAd);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 监听当前的广告加载成功后的回调
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        try {
            // 设置广告的交互监听
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    //广告的点击事件
                }

                @Override
                public void onAdShow(View view, int type) {
                    // 权限为"1"时移除并销毁已展示的广告
                    if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                        if (adContainerView != null) {
                            adContainerView.removeAllViews();
                        }
                        if (mTTAd != null) {
                            mTTAd.destroy();
                            mTTAd = null;
                        }
                        // Clearing adView makes the next show() request a new ad instead of
                        // re-attaching this one.
                        adView = null;
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    //广告展示失败
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    //广告展示成功
                    adView = view;
                    try {
                        if (adContainerView != null) {
                            // Removes any earlier children so only this banner is shown.
                            adContainerView.removeAllViews();
                            adContainerView.addView(view);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
            bindDislike(ad);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击不喜欢的监听
     */
    private void bindDislike(TTNativeExpressAd ad) {
        try {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    UtilLog.debug(TAG, "onShow");
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    UtilLog.debug(TAG, "onSelected");
                    try {
                        if (adContainerView != null) {
                            // Only the view is removed here; mTTAd and adView are kept.
                            adContainerView.removeAllViews();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    UtilLog.debug(TAG, "onCancel");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void destroy() {
        /**
         * 当前广告销毁
         */
        if (null != mTTAd) {
            mTTAd.destroy();
        }
        // With the activity dropped and adView null, a later show() passes null to get(), which
        // returns null, so nothing is loaded.
        adContainerView = null;
        adView = null;
        activity = null;
    }

}
