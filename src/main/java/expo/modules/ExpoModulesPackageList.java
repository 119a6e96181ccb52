/*
 * Lists the module classes Expo loads for this app; getModulesList builds a new fixed-size list of
 * the three classes on every call.
 */
package expo.modules;

import expo.modules.kotlin.ModulesProvider;
import expo.modules.kotlin.modules.Module;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Expo modules, as Expo's autolinking lists them.
 */
public class ExpoModulesPackageList implements ModulesProvider {
  @Override
  public List<Class<? extends Module>> getModulesList() {
    // The explicit type argument makes three unrelated class literals one List<Class<? extends
    // Module>>.
    return Arrays.<Class<? extends Module>>asList(
      app.installer.InstallerModule.class,
      app.output.AudioRecorderModule.class,
      xlog.ExpoXlogModule.class
    );
  }
}
