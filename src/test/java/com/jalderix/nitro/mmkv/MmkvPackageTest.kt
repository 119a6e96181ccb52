/*
 * Checks that the package is found through PackageList and contributes no React module infos and
 * no native module named MMKV. It also checks that calling its native initializer without the
 * library present logs one warning under its tag instead of throwing.
 */
package com.jalderix.nitro.mmkv

import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MmkvPackageTest {
  @Test
  fun thePackageIsListedOffersNoModulesAndLoadsWithoutItsNativeLibrary() {
    val app = RuntimeEnvironment.getApplication()
    val mmkv = PackageList(app).packages.filterIsInstance<NitroMmkvPackage>().single()
    assertTrue(mmkv.getReactModuleInfoProvider().getReactModuleInfos().isEmpty())
    assertNull((app as ReactApplication).reactHost.getNativeModule("MMKV"))
    // The library is absent here: each attempt logs the failure instead of throwing.
    ShadowLog.reset()
    NitroMmkvOnLoad.initializeNative()
    assertEquals(listOf(Log.WARN), ShadowLog.getLogsForTag("NitroMmkvOnLoad").map { it.type })
  }
}
