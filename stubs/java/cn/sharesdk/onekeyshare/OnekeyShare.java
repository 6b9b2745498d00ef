// Stand-in for the ShareSDK library: share menu backed by Android's ACTION_SEND chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare extends Platform.ShareParams {
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    /**
     * Unlike ShareSDK's own share panel, this opens Android's ACTION_SEND chooser with the title,
     * text and URL, and the callback's edits to its fresh params are never used.
     */
    public void show(Context context) {
        Platform[] platforms = {new Wechat(), new WechatFavorite(), new WechatMoments(), new ShortMessage()};
        for (Platform platform : platforms) {
            if (callback == null || hiddenPlatforms.contains(platform.getName())) {
                continue;
            }
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setText(text);
            params.setUrl(url);
            callback.onShare(platform, params);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
