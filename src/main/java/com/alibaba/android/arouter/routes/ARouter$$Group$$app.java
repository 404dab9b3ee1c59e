/*
 * Fills a caller-supplied table that maps route path strings to activity route metadata for the
 * "app" group, so the routing library can find and launch each screen from its path. The single
 * method only adds entries. It never reads or removes them. Routes that take launch extras also
 * record each extra's key with an integer type code, and routes that take none pass null instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvevia.ddtx.ui.activity.AboutActivity;
import com.lorvevia.ddtx.ui.activity.AccountActivity;
import com.lorvevia.ddtx.ui.activity.AiRiddleActivity;
import com.lorvevia.ddtx.ui.activity.AiTakePhotoActivity;
import com.lorvevia.ddtx.ui.activity.AlbumActivity;
import com.lorvevia.ddtx.ui.activity.AnimWorldActivity;
import com.lorvevia.ddtx.ui.activity.BindPhoneDialogActivity;
import com.lorvevia.ddtx.ui.activity.DialogActivity;
import com.lorvevia.ddtx.ui.activity.EditUserInfoActivity;
import com.lorvevia.ddtx.ui.activity.EntryActivity;
import com.lorvevia.ddtx.ui.activity.EpisodeDialogActivity;
import com.lorvevia.ddtx.ui.activity.LoginActivity;
import com.lorvevia.ddtx.ui.activity.LoginDialogActivity;
import com.lorvevia.ddtx.ui.activity.LogoffProtocolActivity;
import com.lorvevia.ddtx.ui.activity.MainActivity;
import com.lorvevia.ddtx.ui.activity.PlayerActivity;
import com.lorvevia.ddtx.ui.activity.QualityDialogActivity;
import com.lorvevia.ddtx.ui.activity.RestTimeDialogActivity;
import com.lorvevia.ddtx.ui.activity.SelectAiRoleDialogActivity;
import com.lorvevia.ddtx.ui.activity.SelectCategoryDialogActivity;
import com.lorvevia.ddtx.ui.activity.UpgradeDialogActivity;
import com.lorvevia.ddtx.ui.activity.UserCenterActivity;
import com.lorvevia.ddtx.ui.activity.VideoActivity;
import com.lorvevia.ddtx.ui.activity.VipDialogActivity;
import com.lorvevia.ddtx.ui.activity.WebActivity;

import java.util.Map;

/**
 * Implements the library's route-group contract, so the router fills its table for the "app" group
 * through loadInto.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry repeats its key as the RouteMeta path, uses group "app" to match the path's
    // first segment, and passes the same -1 priority and Integer.MIN_VALUE extra. A null parameter
    // map means the route declares no extras.
    atlas.put("/app/aty/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/aty/about", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/app/aty/account", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/aitakephoto", RouteMeta.build(RouteType.ACTIVITY, AiTakePhotoActivity.class, "/app/aty/aitakephoto", "app", null, -1, Integer.MIN_VALUE));
    // The map lists each extra the target screen expects, paired with a type code. Extras of the
    // same kind share a code: albumName and description both use 8, while albumId and type both
    // use 3.
    atlas.put("/app/aty/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/app/aty/album", "app", new java.util.HashMap<String, Integer>() {{put("albumName", 8); put("albumId", 3); put("description", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/animworld", RouteMeta.build(RouteType.ACTIVITY, AnimWorldActivity.class, "/app/aty/animworld", "app", null, -1, Integer.MIN_VALUE));
    // isCanPass carries code 0 here and again on the logindialog route, so both screens expect the
    // same kind of value under that key.
    atlas.put("/app/aty/bindphonedialog", RouteMeta.build(RouteType.ACTIVITY, BindPhoneDialogActivity.class, "/app/aty/bindphonedialog", "app", new java.util.HashMap<String, Integer>() {{put("isCanPass", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/dialog", RouteMeta.build(RouteType.ACTIVITY, DialogActivity.class, "/app/aty/dialog", "app", new java.util.HashMap<String, Integer>() {{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/edit", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/aty/edit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/entry", RouteMeta.build(RouteType.ACTIVITY, EntryActivity.class, "/app/aty/entry", "app", null, -1, Integer.MIN_VALUE));
    // Code 9 is shared by the list-like extras on other routes too, such as qualitydialog's list,
    // categorys and upgrades, so these values travel in the same form.
    atlas.put("/app/aty/episodedialog", RouteMeta.build(RouteType.ACTIVITY, EpisodeDialogActivity.class, "/app/aty/episodedialog", "app", new java.util.HashMap<String, Integer>() {{put("list", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/aty/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/logindialog", RouteMeta.build(RouteType.ACTIVITY, LoginDialogActivity.class, "/app/aty/logindialog", "app", new java.util.HashMap<String, Integer>() {{put("isCanPass", 0); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/logoff", RouteMeta.build(RouteType.ACTIVITY, LogoffProtocolActivity.class, "/app/aty/logoff", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/aty/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/player", RouteMeta.build(RouteType.ACTIVITY, PlayerActivity.class, "/app/aty/player", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/qualitydialog", RouteMeta.build(RouteType.ACTIVITY, QualityDialogActivity.class, "/app/aty/qualitydialog", "app", new java.util.HashMap<String, Integer>() {{put("list", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/resttimedialog", RouteMeta.build(RouteType.ACTIVITY, RestTimeDialogActivity.class, "/app/aty/resttimedialog", "app", new java.util.HashMap<String, Integer>() {{put("totalTime", 4); }}, -1, Integer.MIN_VALUE));
    // This path segment differs from the class name it maps to, as the edit and logoff routes also
    // do. Callers must navigate by the exact path string, because lookup is by key.
    atlas.put("/app/aty/riddle", RouteMeta.build(RouteType.ACTIVITY, AiRiddleActivity.class, "/app/aty/riddle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/selectairoledialog", RouteMeta.build(RouteType.ACTIVITY, SelectAiRoleDialogActivity.class, "/app/aty/selectairoledialog", "app", new java.util.HashMap<String, Integer>() {{put("chatCartoonList", 9); }}, -1, Integer.MIN_VALUE));
    // The key is spelled "selectcatrgorydialog", and only that exact string finds this route.
    // Renaming it would break every caller that uses the current spelling.
    atlas.put("/app/aty/selectcatrgorydialog", RouteMeta.build(RouteType.ACTIVITY, SelectCategoryDialogActivity.class, "/app/aty/selectcatrgorydialog", "app", new java.util.HashMap<String, Integer>() {{put("isFirst", 0); put("categorys", 9); }}, -1, Integer.MIN_VALUE));
    // This route takes four extras of three kinds. The order of puts does not matter, because the
    // map is a HashMap keyed by extra name.
    atlas.put("/app/aty/upgradedialog", RouteMeta.build(RouteType.ACTIVITY, UpgradeDialogActivity.class, "/app/aty/upgradedialog", "app", new java.util.HashMap<String, Integer>() {{put("downLoadUrl", 8); put("isForce", 0); put("upgrades", 9); put("newVersion", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/usercenter", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/app/aty/usercenter", "app", null, -1, Integer.MIN_VALUE));
    // The video screen expects an album under code 9 together with a currentIndex under code 3,
    // the same code that albumId uses on the album route.
    atlas.put("/app/aty/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/app/aty/video", "app", new java.util.HashMap<String, Integer>() {{put("album", 9); put("currentIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/aty/vipdialog", RouteMeta.build(RouteType.ACTIVITY, VipDialogActivity.class, "/app/aty/vipdialog", "app", new java.util.HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
    // This is the final entry. All three extras share code 8, which the source extra also uses on
    // the logindialog and vipdialog routes.
    atlas.put("/app/aty/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/aty/web", "app", new java.util.HashMap<String, Integer>() {{put("source", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
