/*
 * Checks that resource classes reached under other package names point at the app's own resources.
 * Every id, whatever form it is reached through, must resolve to the expected type and name, and
 * two mirrored ids must hold the same int. Mirrored layouts, strings, colours, styles and
 * styleables must also work when inflated or resolved through a theme.
 */
package com.mpaas

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.jallavex.mathdisplay.AppResources
import com.mpaas.demo.analytics.api.AnalyticsApiResources
import com.mpaas.demo.cdp.api.CdpApiResources
import com.mpaas.demo.configservice.api.ConfigServiceApiResources
import com.mpaas.demo.nebula.api.R as NebulaR
import com.mpaas.demo.rpc.api.R as RpcR
import com.mpaas.demo.safekeyboard.api.R as SafeKeyboardR
import com.mpaas.demo.materialdesign.api.R as MaterialR
import com.mpaas.diagnose.floatwindow.R as FloatWindowR
import com.mpaas.diagnose.ui.view.R as DiagnoseViewR
import com.mpaas.diagnose.ui.api.R as DiagnoseApiR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceMirrorsTest {

  private val res: Resources = RuntimeEnvironment.getApplication().resources

  /**
   * getResourceName gives "package:type/name"; dropping everything up to the colon leaves, for
   * example, "layout/activity_rpc", so the check ignores which package owns the name.
   */
  private fun name(id: Int) = res.getResourceName(id).substringAfter(':')

  @Test
  fun mirroredIdsOfEveryFormNameTheAppsResources() {
    val expected = mapOf(
      // module R reached as X.R.type.name (aapt's extra packages)
      RpcR.layout.activity_rpc to "layout/activity_rpc",
      AnalyticsApiResources.AnalyticsApiIds.anr_log_btn to "id/anr_log_btn",
      CdpApiResources.string.cancel to "string/cancel",
      ConfigServiceApiResources.ConfigServiceApiIds.search_input to "id/search_input",
      NebulaR.style.mp_nebula_demo_h5_wb_progress to "style/mp_nebula_demo_h5_wb_progress",
      SafeKeyboardR.xml.keyboard_num_only to "xml/keyboard_num_only",
      MaterialR.color.white to "color/white",
      MaterialR.mipmap.mmd_ic_launcher to "mipmap/mmd_ic_launcher",
      MaterialR.menu.mmd_popup_menu_main to "menu/mmd_popup_menu_main",
      MaterialR.array.mmd_spinner_array to "array/mmd_spinner_array",
      MaterialR.anim.mmd_anim_about_card_show to "anim/mmd_anim_about_card_show",
      MaterialR.raw.mmd_full_screen_google to "raw/mmd_full_screen_google",
      MaterialR.dimen.fab_margin to "dimen/fab_margin",
      MaterialR.attr.metaButtonBarStyle to "attr/metaButtonBarStyle",
      // module R reached through hand-written top-level R$type classes
      com.mpaas.health.cases.analytics.R.id.tv_pageName to "id/tv_pageName",
      com.mpaas.demo.storage.api.R.layout.item_storage to "layout/item_storage",
      com.mpaas.demo.sync.api.R.string.sync_bindTips to "string/sync_bindTips",
      com.mpaas.demo.upgrade.api.R.drawable.appicon to "drawable/appicon",
      DiagnoseViewR.style.permission_style to "style/permission_style",
      FloatWindowR.color.float_bg to "color/float_bg",
      DiagnoseApiR.drawable.icon_float_view_close to "drawable/icon_float_view_close",
      // the literal id
      AppResources.string.app_name to "string/app_name",
    )
    // Comparing whole lists in the map's insertion order reports every mismatched entry in one
    // failure.
    assertEquals(expected.values.toList(), expected.keys.map(::name))
    // Two different R classes declare title_tv, and both must hold the same int.
    assertEquals(DiagnoseViewR.id.title_tv, DiagnoseApiR.id.title_tv)
    // Equal strings show that the literal id reaches the same app_name as the app's own R.
    assertEquals(res.getString(com.mivelia.tuanzi.R.string.app_name), res.getString(AppResources.string.app_name))
  }

  @Test
  fun mirroredLayoutInflatesAndMirroredValuesResolve() {
    val context = RuntimeEnvironment.getApplication()
    // Inflated without a parent, so the lookups below search only this layout's own tree.
    val dialog = LayoutInflater.from(context).inflate(FloatWindowR.layout.dialog_testcase_modify, null)
    val group = dialog.findViewById<RadioGroup>(FloatWindowR.id.dialog_diagnose_res_code_rg)
    // A button found by one class's id must be a direct child of the group found by another's, so
    // both classes name views of one inflated tree.
    assertSame(group, dialog.findViewById<RadioButton>(DiagnoseViewR.id.dialog_diagnose_pass_rb)?.parent)
    assertEquals("rpc get btn", res.getString(RpcR.string.rpc_get_btn))
    // getColor returns a signed Int, so opaque white 0xFFFFFFFF is compared as its toInt() value,
    // -1.
    assertEquals(0xFFFFFFFF.toInt(), res.getColor(AnalyticsApiResources.color.white, null))

    // With force set to true the style's attributes replace any already set. The styleable then
    // reads the two button-bar attributes, and hasValue is true only if the theme defines them.
    val theme = res.newTheme().apply { applyStyle(MaterialR.style.MMDMMDFullscreenTheme, true) }
    val bar = theme.obtainStyledAttributes(MaterialR.styleable.ButtonBarContainerTheme)
    assertTrue(bar.hasValue(MaterialR.styleable.ButtonBarContainerTheme_metaButtonBarStyle))
    assertTrue(bar.hasValue(MaterialR.styleable.ButtonBarContainerTheme_metaButtonBarButtonStyle))
    // Returns the TypedArray for reuse once its values have been read.
    bar.recycle()
  }
}
