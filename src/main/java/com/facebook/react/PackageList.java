/*
 * getPackages returns a new mutable list on every call, with a new instance of each of the four
 * packages in a fixed order. Creating NitroMmkvPackage for the first time runs its static
 * initializer, which loads that package's native library.
 */
package com.facebook.react;

import android.app.Application;

import com.brabetor.BrabeTorPackage;
import com.fenrovo.FenroVoPackage;
import com.jalderix.nitro.mmkv.NitroMmkvPackage;
import com.torsanix.TorsaNixPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's React Native packages, as autolinking lists them.
 */
public class PackageList {
  private final Application application;

  public PackageList(Application application) {
    this.application = application;
  }

  public ArrayList<ReactPackage> getPackages() {
    // Arrays.asList gives a fixed-size list, so copying it into an ArrayList lets callers add
    // packages.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new BrabeTorPackage(),
        new FenroVoPackage(),
        new NitroMmkvPackage(),
        new TorsaNixPackage()));
  }
}
