/*
 * Checks whether a package is installed on the device; the one-argument load forwards a fixed user
 * name to a two-argument load whose body is empty.
 */
package com.brasarel.project;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkEditorLoader {

  public static void load(Context context){
    load(context, "user1024");
  }

  public static void load(Context context, String userName) {
  }

  public static boolean checkApkExist(Context context,String packageName)
  {
    if (packageName == null || packageName.equals(""))
      return false;
    try
    {
      context.getPackageManager().getApplicationInfo(packageName,
              PackageManager.GET_UNINSTALLED_PACKAGES);
      return true;
    }
    catch(Exception e)
    {
      // Any exception, such as an unknown package name, is reported as not installed.
      return false;
    }
  }

}
