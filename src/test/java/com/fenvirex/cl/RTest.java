/*
 * Robolectric tests on SDK 33 checking that generated R ids resolve through the application's
 * Resources, both by loading specific resources and by reflectively walking every nested R class.
 */
package com.fenvirex.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class RTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void appReachesItsResourcesThroughR() throws Exception {
    assertNotNull(res.getDrawable(R.drawable.banner, null));
    assertNotNull(res.getDrawable(R.mipmap.icon, null));
    try (InputStream in = res.openRawResource(R.raw.corona_asset_widget_theme_ios)) {
      // Only the first byte of the raw stream is compared; try-with-resources closes it.
      assertEquals(0x89, in.read());
    }
    // Reverse lookup by name must return the same id.
    assertEquals(R.mipmap.icon, res.getIdentifier("icon", "mipmap", "com.fenvirex.cl"));
  }

  @Test
  public void everyIdInRNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field id : type.getFields()) {
        // getInt(null) reads static fields; R.mipmap.icon must name com.fenvirex.cl:mipmap/icon.
        assertEquals("com.fenvirex.cl:" + type.getSimpleName() + "/" + id.getName(),
            res.getResourceName(id.getInt(null)));
      }
    }
  }
}
