/*
 * Checks ResourceHub under Robolectric with the app theme applied, through several constructors
 * that each suit a different job: tint colour lists chosen per drawable, colour-filter tinting, a
 * three-layer rating drawable, picking the active media item from player state, filling a window
 * map from a timeline, scan-record lookups and building connection parts from providers. The tests
 * share only the themed application set up before each one.
 */
package app.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.osborntech.supercycle.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHubTest {
    Application app;

    /**
     * Colours that depend on the theme resolve against this theme, so it is set before every test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
    }

    /**
     * Returns the colour the tint list gives for the default state; a drawable with no list would
     * throw here, which is why the null case calls getColorStateList directly.
     */
    int tint(int drawable) {
        return new ResourceHub().getColorStateList(app, drawable).getDefaultColor();
    }

    @Test
    public void colorStateListsComeFromResourcesAndTheme() {
        assertEquals(0xFF009688, tint(R.drawable.abc_edit_text_material));
        assertEquals(0xFF8BC34A, tint(R.drawable.abc_switch_track_mtrl_alpha));
        assertEquals(0xFF795548, tint(R.drawable.abc_spinner_mtrl_am_alpha));
        assertEquals(0xFF795548, tint(R.drawable.abc_spinner_textfield_background_material));
        assertEquals(0xFFE91E63, tint(R.drawable.abc_seekbar_thumb_material));
        assertEquals(0xFF757575, tint(R.drawable.abc_ic_menu_copy_mtrl_am_alpha));
        assertEquals(0xFF607D8B, tint(R.drawable.abc_textfield_search_material));
        assertEquals(0xFF3F51B5, tint(R.drawable.abc_btn_radio_material_anim));

        ColorStateList thumb = new ResourceHub().getColorStateList(app, R.drawable.abc_switch_thumb_material);
        assertEquals(0xFF2196F3, thumb.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(0xFFF1F1F1, thumb.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        // For the empty state only the RGB bits are compared, so the alpha of that colour is not
        // pinned.
        assertEquals(0xF1F1F1, thumb.getColorForState(new int[0], 0) & 0xFFFFFF);

        int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
        ColorStateList button = new ResourceHub().getColorStateList(app, R.drawable.abc_btn_default_mtrl_shape);
        assertEquals(0xFFD6D7D7, button.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        // The pressed colour is the translucent black overlay composited onto the enabled colour,
        // e.g. 0xD6 (214) × (255 − 0x40) / 255 ≈ 160 = 0xA0, and 0xD7 gives 0xA1.
        assertEquals(z.ColorBlend.composite(0x40000000, 0xFFD6D7D7), button.getColorForState(pressed, 0));
        assertEquals(0xFFA0A1A1, z.ColorBlend.composite(0x40000000, 0xFFD6D7D7));
        assertEquals(0xFFFF4081, tint(R.drawable.abc_btn_colored_material));
        assertEquals(0x40000000, new ResourceHub().getColorStateList(app, R.drawable.abc_btn_borderless_material)
                .getColorForState(pressed, 0));

        // A drawable outside the tinted set yields null rather than a list.
        assertNull(new ResourceHub().getColorStateList(app, R.drawable.abc_star_black_48dp));
    }

    @Test
    public void applyTintSetsAColorFilterOnTheMutatedDrawable() {
        Drawable drawable = new ColorDrawable(0xFFFFFFFF);
        // PorterDuffColorFilter is compared by value, so this checks the colour and mode on the
        // drawable; a null mode falls back to SRC_IN.
        ResourceHub.applyTint(drawable, 0xFF112233, PorterDuff.Mode.MULTIPLY);
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.MULTIPLY), drawable.getColorFilter());
        ResourceHub.applyTint(drawable, 0xFF112233, null);
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    @Test
    public void ratingDrawableHasThreeStarLayersOfTheDimensionsSize() {
        // Each dimension is resolved to pixels first, and every star bitmap must be exactly that
        // wide.
        for (int dimen : new int[] {android.R.dimen.app_icon_size, android.R.dimen.notification_large_icon_width}) {
            int size = app.getResources().getDimensionPixelSize(dimen);
            LayerDrawable stars = ResourceHub.createRatingDrawable(new m.DrawableManager(), app, dimen);
            int[] ids = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
            for (int i = 0; i < 3; i++) {
                assertEquals(ids[i], stars.getId(i));
                assertEquals(size, ((BitmapDrawable) stars.getDrawable(i)).getBitmap().getWidth());
            }
        }
    }

    /**
     * With no varargs the ad group array is empty; times are in microseconds.
     */
    static f1.Period period(long offsetUs, long... adGroupsUs) {
        f1.Period period = new f1.Period();
        period.positionInWindowUs = offsetUs;
        period.adGroupTimesUs = adGroupsUs;
        return period;
    }

    @Test
    public void findActiveItemMatchesThePlayersPeriod() {
        // Window "w1" has its period offset by 1000 µs with ad groups at 0 and 5_000_000 µs; the
        // player is at 6000 ms of content, which is 6_000_000 µs.
        f1.Timeline timeline = new f1.Timeline(new Object[] {"w0", "w1"}, new f1.Period[] {period(0), period(1000, 0, 5_000_000)});
        m1.PlayerState player = new m1.PlayerState();
        player.timeline = timeline;
        player.playback = new m1.PlaybackState(timeline, new y1.MediaItem("w1", 0, 0, 0));
        player.contentPositionMs = 6000;
        // The second and third MediaItem arguments line up with adGroupIndex and adIndexInAdGroup
        // set below, and content items use -1 there.
        y1.MediaItem other = new y1.MediaItem("w0", -1, 0, 1);
        y1.MediaItem content = new y1.MediaItem("w1", -1, 0, 1);
        assertSame(content, ResourceHub.findActiveItem(player, ImmutableList.of(other, content), null, new f1.Period()));
        // A non-empty list without a match gives null and ignores the fallback; the next line
        // returns the fallback for an empty list.
        assertNull(ResourceHub.findActiveItem(player, ImmutableList.of(other), content, new f1.Period()));
        assertSame(content, ResourceHub.findActiveItem(player, ImmutableList.of(), content, new f1.Period()));

        player.playingAd = true;
        player.adGroupIndex = 1;
        player.adIndexInAdGroup = 0;
        y1.MediaItem ad = new y1.MediaItem("w1", 1, 0, 7);
        assertSame(ad, ResourceHub.findActiveItem(player, ImmutableList.of(content, ad), null, new f1.Period()));

        // With an empty timeline nothing can match, so even the fallback is not returned.
        player.timeline = new f1.Timeline(new Object[0], new f1.Period[0]);
        assertNull(ResourceHub.findActiveItem(player, ImmutableList.of(), content, new f1.Period()));
    }

    @Test
    public void populateKeepsTheEarlierWindowOfAMissingItem() {
        f1.Timeline timeline = new f1.Timeline(new Object[] {"a"}, new f1.Period[] {period(0)});
        f1.Timeline earlier = new f1.Timeline(new Object[] {"gone"}, new f1.Period[] {period(0)});
        y1.MediaItem present = new y1.MediaItem("a", -1, 0, 0);
        y1.MediaItem missing = new y1.MediaItem("gone", -1, 0, 0);
        y1.MediaItem unknown = new y1.MediaItem("never", -1, 0, 0);
        // The map starts with only the item absent from the new timeline, mapped to the timeline
        // it was seen in before.
        ResourceHub hub = new ResourceHub(new f1.Period());
        hub.sparse = ImmutableMap.of(missing, earlier);
        hub.key = present;
        hub.payload = present;
        hub.map = missing;
        // The present item gets the new timeline, while the missing one keeps its earlier timeline
        // instead of being dropped.
        hub.populate(timeline);
        ImmutableMap<?, ?> windows = (ImmutableMap<?, ?>) hub.sparse;
        assertSame(timeline, windows.get(present));
        assertSame(earlier, windows.get(missing));

        // With this list, the item found in neither the timeline nor the old map gets no entry,
        // leaving two.
        hub.ids = ImmutableList.of(present, unknown, missing);
        hub.populate(timeline);
        assertEquals(2, ((ImmutableMap<?, ?>) hub.sparse).size());
        assertSame(earlier, ((ImmutableMap<?, ?>) hub.sparse).get(missing));
    }

    @Test
    public void scanRecordLooksUpItsParts() {
        ParcelUuid uuid = ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb");
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        // Only key 76 is stored, so key 1 below has nothing.
        manufacturer.put(76, new byte[] {7});
        ResourceHub record = new ResourceHub(Collections.emptyList(), Collections.emptyList(), manufacturer,
                Collections.singletonMap(uuid, new byte[] {9}), "name", new byte[0]);
        assertArrayEquals(new byte[] {9}, record.q(uuid));
        assertNull(record.q(null));
        assertArrayEquals(new byte[] {7}, record.h(76));
        assertNull(record.h(1));
    }

    @Test
    public void getBuildsNewConnectionPartsOnEachCall() {
        io.reactivex.Scheduler main = io.reactivex.schedulers.Schedulers.trampoline();
        qa.f_2 durations = new qa.f_2();
        // The raw Provider casts let lambdas and constructor references fit whatever type
        // arguments the constructor declares.
        ResourceHub parts = new ResourceHub((javax.inject.Provider) x8.v_2::new, (javax.inject.Provider) () -> null, (javax.inject.Provider) y8.c_2::new,
                new t8.TimeoutProvider(1000, main), (javax.inject.Provider) () -> main, durations);
        // Two calls must not share provider-built parts; the result carries Schedulers.io() even
        // though the scheduler provider returns the trampoline scheduler.
        z8.i_2 first = (z8.i_2) parts.get();
        z8.i_2 second = (z8.i_2) parts.get();
        assertNotSame(first.a, second.a);
        assertNotSame(first.c, second.c);
        assertNotSame(first.d, second.d);
        assertEquals(1000, second.d.timeout);
        assertSame(io.reactivex.schedulers.Schedulers.io(), second.e);
        assertSame(durations, second.f);
    }
}
