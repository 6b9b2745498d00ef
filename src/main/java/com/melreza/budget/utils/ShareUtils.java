/*
 * Shares the current budget list through the ShareSDK one-key share panel. shareInventory builds a
 * link from the cost list id held by BudgetMgr. It then sets the title, the text and the URL and
 * shows the panel with SMS hidden. A content callback switches WeChat friends, favourites and
 * moments to a webpage share with the app logo as the image.
 */
package com.melreza.budget.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melreza.budget.R;

public class ShareUtils {
    /**
     * Used to initialise the SDK, load the logo resource and show the panel.
     */
    private Context context;

    public ShareUtils(Context context) {
        this.context = context;
    }

    /**
     * 分享工程清单数据,分享值BudgetMgr中获得
     * @param type -1为工程清单 other为材料清单
     */
    public void shareInventory(int type){
        String inventory;
        String url = "http://m.share.example/budget/share/budget/"+ BudgetMgr.getInstance().getCostList().getId();
        // Only -1 picks the works list and keeps the plain link; any other value, such as 0 or 3,
        // picks the material list and adds /material to the link.
        if(type==-1){
            inventory = "工程量清单";
        }else{
            inventory = "材料清单";
            url = url+"/material";
        }
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("装修预算大师");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(BudgetMgr.getInstance().getDesc()+inventory);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only these three WeChat platforms get the webpage type and the logo image; every
                // other platform keeps the default parameters.
                if (platform.getName().equals(Wechat.NAME)
                        || platform.getName().equals(WechatFavorite.NAME)
                        || WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo));
                }

                // Favourites and moments get the title set again here, while WeChat friends keep
                // the one from setTitle.
                if (platform.getName().equals(WechatFavorite.NAME) || WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("装修预算大师");
                }

            }
        });
        // SMS is hidden from the panel, so it is not offered as a target.
        oks.addHiddenPlatform(ShortMessage.NAME);
        oks.show(context);
    }


}
