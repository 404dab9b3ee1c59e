/*
 * Opens app screens through ARouter by path. Each method builds a request for one fixed
 * "/app/aty/..." path, attaches its arguments as extras under fixed keys, and calls navigation()
 * without a context. The paths resolve only after AppInitializer.init has registered the route
 * groups and started ARouter. A receiving screen must read exactly these key names, or the value
 * arrives unset.
 */
package app.core;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * Route navigation helpers
 */
public abstract class RouteNavigator {

    /**
     * Navigate to AI take photo page
     */
    public static void navigateToAiTakePhoto() {
        ARouter.getInstance()
                .build("/app/aty/aitakephoto")
                .navigation();
    }

    /**
     * Navigate to phone number binding dialog
     */
    public static void navigateToBindPhoneDialog(boolean isCanPass) {
        ARouter.getInstance()
                .build("/app/aty/bindphonedialog")
                .withBoolean("isCanPass", isCanPass)
                .navigation();
    }

    /**
     * Navigate to login dialog
     */
    public static void navigateToLoginDialog(boolean isCanPass, String fromSource) {
        // The caller's entry point travels under "source", the same key navigateToVipDialog uses.
        ARouter.getInstance()
                .build("/app/aty/logindialog")
                .withBoolean("isCanPass", isCanPass)
                .withString("source", fromSource)
                .navigation();
    }

    /**
     * Navigate to riddle interface
     */
    public static void navigateToRiddle() {
        ARouter.getInstance()
                .build("/app/aty/riddle")
                .navigation();
    }

    /**
     * Navigate to AI character selection dialog
     */
    public static void navigateToSelectAiRoleDialog(ArrayList list) {
        // The list is bundled with withSerializable, so its elements must be Serializable for the
        // extras to be written.
        ARouter.getInstance()
                .build("/app/aty/selectairoledialog")
                .withSerializable("chatCartoonList", list)
                .navigation();
    }

    /**
     * Navigate to upgrade dialog
     */
    public static void navigateToUpgradeDialog(boolean isForce, String newVersion,
                                               String downloadUrl, ArrayList arrayList) {
        // The URL goes under "downLoadUrl" with a capital L, unlike the parameter name; the
        // receiving screen must use that spelling.
        ARouter.getInstance()
                .build("/app/aty/upgradedialog")
                .withBoolean("isForce", isForce)
                .withString("newVersion", newVersion)
                .withString("downLoadUrl", downloadUrl)
                .withSerializable("upgrades", arrayList)
                .navigation();
    }

    /**
     * Navigate to VIP membership dialog
     */
    public static void navigateToVipDialog(String fromSource) {
        ARouter.getInstance()
                .build("/app/aty/vipdialog")
                .withString("source", fromSource)
                .navigation();
    }

}
