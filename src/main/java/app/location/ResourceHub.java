/*
 * ResourceHub stores six untyped values whose roles depend on the constructor used. The no-arg
 * constructor fills them with drawable id arrays, which getColorStateList searches to pick a tint.
 * The Period constructor starts empty media-item state, which populate rebuilds against a
 * timeline. The six-argument constructor serves either the scan-record accessors or get, which
 * pulls values from providers to build a z8.i_2. Each method casts fields to the type its role
 * needs, so calling it on an instance built for another role throws ClassCastException.
 */
package app.location;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.osborntech.supercycle.R;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f1.Period;
import f1.Timeline;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import m.DrawableManager;
import m.ThemeColors;

import y1.MediaItem;

/**
 * Holds six values whose meaning depends on the constructor used: drawable id
 * lists for tinting, the parts of a scan record, media item selection state,
 * or the providers needed to build a {@link z8.i_2}.
 */
public final class ResourceHub implements d9.b_2, Factory {

    /**
     * Roles by use: for tinting, ids, key and payload hold drawable ids; for media state, ids is
     * the playlist, sparse the item-to-timeline map, and key, payload and map single items; for
     * get, primary, ids, sparse and key are providers and map is a t8.TimeoutProvider.
     */
    public Object ids;
    public Object sparse;
    public Object map;
    public Object key;
    public Object payload;
    /**
     * Only primary is final; populate replaces sparse, and the Period constructor leaves map, key
     * and payload null.
     */
    public final Object primary;

    public ResourceHub(Object primary, Object ids, Object sparse, Object map, Object key, Object payload) {
        this.primary = primary;
        this.ids = ids;
        this.sparse = sparse;
        this.map = map;
        this.key = key;
        this.payload = payload;
    }

    public ResourceHub() {
        // Of these arrays, getColorStateList reads only ids, key and payload.
        this.primary = new int[] {
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_textfield_search_default_mtrl_alpha,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_textfield_default_mtrl_alpha,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.ids = new int[] {
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.sparse = new int[] {
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_textfield_activated_mtrl_alpha,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_textfield_search_activated_mtrl_alpha,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_text_select_handle_left_mtrl,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_text_select_handle_middle_mtrl,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_text_select_handle_right_mtrl};
        this.map = new int[] {
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg,
                com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.key = new int[] {R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.payload = new int[] {R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    public ResourceHub(Period primary) {
        this.primary = primary;
        // An empty ids list sends populate down its single-item branch, and the empty map gives
        // addOrFallback nothing to fall back to on the first pass.
        this.ids = ImmutableList.of();
        this.sparse = ImmutableMap.of();
    }

    /**
     * This is a linear scan: an empty array returns false, and a null array throws
     * NullPointerException.
     */
    public static boolean contains(final int[] haystack, final int needle) {
        for (final int value : haystack) {
            if (value == needle) {
                return true;
            }
        }
        return false;
    }

    /**
     * The single ids that get fixed tint lists are checked first, then membership in ids, key and
     * payload, then the seekbar thumb. The first match wins, and an id that matches none of them
     * returns null.
     */
    public ColorStateList getColorStateList(final Context context, final int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_edittext);
        } else if (resId == com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_switch_track_mtrl_alpha) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_switch_track);
        } else if (resId == R.drawable.abc_switch_thumb_material) {
            // The two arrays are parallel, and ColorStateList matches entries in order, so
            // disabled must come before checked, and the empty set, which matches any state, must
            // come last.
            final int[][] states = new int[3][];
            final int[] colors = new int[3];
            final ColorStateList thumbColor =
                    ThemeColors.themeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful thumb list supplies the first and last colours from its own states.
            // Otherwise both are read from colorSwitchThumbNormal through ThemeColors.
            if (thumbColor != null && thumbColor.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = thumbColor.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = thumbColor.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.themeColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeColors.themeColor(context, R.attr.colorButtonNormal));
        } else if (resId == R.drawable.abc_btn_borderless_material) {
            // Base colour 0 is fully transparent, so the default entry is transparent and the
            // pressed and focused entries come down to the highlight composited over nothing.
            return createButtonTint(context, 0);
        } else if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ThemeColors.themeColor(context, R.attr.colorAccent));
        } else if (resId == com.transistorsoft.flutter.backgroundgeolocation.R.drawable.abc_spinner_mtrl_am_alpha
                || resId == R.drawable.abc_spinner_textfield_background_material) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_spinner);
        } else if (contains((int[]) this.ids, resId)) {
            return ThemeColors.themeColorStateList(context, R.attr.colorControlNormal);
        } else if (contains((int[]) this.key, resId)) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_default);
        } else if (contains((int[]) this.payload, resId)) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
            return w.ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Builds four entries in match order. Disabled uses the disabled form of colorButtonNormal
     * whatever baseColor is. Pressed and focused both composite colorControlHighlight over
     * baseColor. The empty state set, which matches any state, gives baseColor itself.
     */
    public static ColorStateList createButtonTint(
            final Context context, final int baseColor) {
        final int[][] states = new int[4][];
        final int[] colors = new int[4];
        final int colorControlHighlight =
                ThemeColors.themeColor(context, R.attr.colorControlHighlight);
        states[0] = ThemeColors.DISABLED_STATE_SET;
        colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorButtonNormal);
        states[1] = ThemeColors.PRESSED_STATE_SET;
        colors[1] = z.ColorBlend.composite(colorControlHighlight, baseColor);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        colors[2] = z.ColorBlend.composite(colorControlHighlight, baseColor);
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * item.timelineUid must not be null. A null target uid never matches, because equals(null) is
     * false.
     */
    public static boolean matchesItem(
            final MediaItem item,
            final Object targetTimelineUid,
            final boolean isPlayingAd,
            final int playingAdGroupIndex,
            final int playingAdIndexInAdGroup,
            final int contentAdGroupIndex) {
        final Object itemTimelineUid = item.timelineUid;
        final int adGroupIndex = item.adGroupIndex;

        if (!itemTimelineUid.equals(targetTimelineUid)) {
            return false;
        }
        // The two branches are exclusive on isPlayingAd. The second needs the item's ad group index
        // to be -1.
        return (isPlayingAd
                        && adGroupIndex == playingAdGroupIndex
                        && item.adIndexInAdGroup == playingAdIndexInAdGroup)
                || (!isPlayingAd
                        && adGroupIndex == -1
                        && item.contentAdGroupIndex == contentAdGroupIndex);
    }

    /**
     * Returns the first playlist item, in list order, that matchesItem accepts for the player's
     * current timeline uid and ad position. exceptionMediaItem is tried only when the playlist is
     * empty, and null means nothing matched.
     */
    public static MediaItem findActiveItem(
            c8.Player player,
            ImmutableList playlistMediaItems,
            MediaItem exceptionMediaItem,
            Period period) {
        final m1.PlayerState playerInternal = (m1.PlayerState) player;
        final Timeline timeline = playerInternal.currentTimeline();

        playerInternal.verifyThread();
        // windowIndex comes from playback.timeline, while the uid below is read from
        // currentTimeline(). An empty playback timeline gives index 0.
        final int windowIndex =
                playerInternal.playback.timeline.isEmpty()
                        ? 0
                        : playerInternal.playback.timeline.indexOf(playerInternal.playback.item.timelineUid);

        // An empty timeline gives a null uid, which no item can match, so the method then returns
        // null.
        final Object timelineUid =
                timeline.isEmpty() ? null : timeline.uidAt(windowIndex);
        // This is -1 when an ad is playing or the timeline is empty. Otherwise it comes from the
        // period at windowIndex, using the content position in µs minus period.positionInWindowUs.
        final int contentAdGroupIndex =
                playerInternal.isPlayingAd() || timeline.isEmpty()
                        ? -1
                        : timeline
                                .getPeriod(windowIndex, period, false)
                                .adGroupIndexAt(i1.Durations.msToUs(playerInternal.getContentPositionMs())
                                        - period.positionInWindowUs);

        for (int i = 0; i < playlistMediaItems.size(); i++) {
            final MediaItem item = (MediaItem) playlistMediaItems.get(i);
            if (matchesItem(
                    item,
                    timelineUid,
                    playerInternal.isPlayingAd(),
                    playerInternal.getAdGroupIndex(),
                    playerInternal.getAdIndexInAdGroup(),
                    contentAdGroupIndex)) {
                return item;
            }
        }
        // With a non-empty playlist the exception item is never considered, even when no playlist
        // item matched.
        if (playlistMediaItems.isEmpty()
                && exceptionMediaItem != null
                && matchesItem(
                        exceptionMediaItem,
                        timelineUid,
                        playerInternal.isPlayingAd(),
                        playerInternal.getAdGroupIndex(),
                        playerInternal.getAdIndexInAdGroup(),
                        contentAdGroupIndex)) {
            return exceptionMediaItem;
        }

        return null;
    }

    /**
     * Rebuilds sparse as a map from each tracked item to a timeline: the new one if it contains
     * the item's uid, otherwise the item's previous entry. Items found in neither are dropped.
     * With an empty playlist it tracks key, payload and map, skipping any that equals an earlier
     * one; otherwise it tracks every playlist item, plus map when the list lacks it.
     */
    public void populate(Timeline timeline) {
        final ImmutableMap.Builder builder = ImmutableMap.builder();
        if (((ImmutableList) this.ids).isEmpty()) {
            addOrFallback(builder, (MediaItem) this.key, timeline);

            // payload is skipped when q4.Equality.areEqual(payload, key) holds.
            if (!q4.Equality.areEqual((MediaItem) this.payload, (MediaItem) this.key)) {
                addOrFallback(builder, (MediaItem) this.payload, timeline);
            }

            // map is skipped when q4.Equality.areEqual holds against key or against payload.
            if (!(q4.Equality.areEqual((MediaItem) this.map, (MediaItem) this.key)
                    || q4.Equality.areEqual((MediaItem) this.map, (MediaItem) this.payload))) {
                addOrFallback(builder, (MediaItem) this.map, timeline);
            }
        } else {
            // Unlike the single-item branch there is no de-duplication here, so a playlist holding
            // the same item twice makes buildOrThrow throw IllegalArgumentException when both
            // copies are added.
            for (int i = 0; i < ((ImmutableList) this.ids).size(); i++) {
                MediaItem mediaItem = (MediaItem) ((ImmutableList) this.ids).get(i);
                addOrFallback(builder, mediaItem, timeline);
            }
            if (!((ImmutableList) this.ids).contains((MediaItem) this.map)) {
                addOrFallback(builder, (MediaItem) this.map, timeline);
            }
        }

        // sparse is replaced only after all lookups, because addOrFallback reads the previous map
        // while the builder is being filled.
        this.sparse = builder.buildOrThrow();
    }

    /**
     * A null item adds nothing. For example, an item whose uid is missing from timeline but which
     * was mapped to an older timeline keeps that older entry; if it had no entry, it is left out.
     */
    public void addOrFallback(ImmutableMap.Builder builder, MediaItem item, Timeline timeline) {
        if (item != null) {
            if (timeline.indexOf(item.timelineUid) != -1) {
                builder.put(item, timeline);
            } else {
                Timeline window = (Timeline) ((ImmutableMap) this.sparse).get(item);
                if (window != null) {
                    builder.put(item, window);
                }
            }
        }
    }

    public static void applyTint(final Drawable drawable, final int color, PorterDuff.Mode tintMode) {
        // mutate gives the drawable its own state, so the colour filter does not spread to other
        // drawables loaded from the same resource.
        final Drawable mutated = drawable.mutate();
        // A null mode falls back to m.DrawableTint.DEFAULT_MODE.
        if (tintMode == null) {
            tintMode = m.DrawableTint.DEFAULT_MODE;
        }
        PorterDuffColorFilter filter;
        // Calls to DrawableManager.colorFilter made from here are serialised on the m.DrawableTint
        // class lock.
        synchronized (m.DrawableTint.class) {
            filter = DrawableManager.colorFilter(color, tintMode);
        }
        mutated.setColorFilter(filter);
    }

    /**
     * Builds a three-layer rating-bar drawable whose square size is the pixel value of dimenResId.
     * The star is the background, the half star is the secondary progress, and a horizontally
     * tiled copy of the star is the progress. size must be positive whenever a bitmap has to be
     * drawn, because Bitmap.createBitmap rejects zero sizes.
     */
    public static LayerDrawable createRatingDrawable(
            DrawableManager drawableManager, Context context, int dimenResId) {
        final int size = context.getResources().getDimensionPixelSize(dimenResId);
        final Drawable starOffDrawable =
                drawableManager.getDrawable(context, R.drawable.abc_star_black_48dp);
        final Drawable starHalfDrawable =
                drawableManager.getDrawable(context, R.drawable.abc_star_half_black_48dp);

        BitmapDrawable starOnDrawable, starPrimaryDrawable;
        // A bitmap star that is already exactly size by size is reused as it is, and the progress
        // layer shares its bitmap.
        if (starOffDrawable instanceof BitmapDrawable
                && starOffDrawable.getIntrinsicWidth() == size
                && starOffDrawable.getIntrinsicHeight() == size) {
            starOnDrawable = (BitmapDrawable) starOffDrawable;
            starPrimaryDrawable = new BitmapDrawable(starOnDrawable.getBitmap());
        } else {
            // Otherwise the star is drawn into a new ARGB bitmap scaled to size by size, and both
            // layers wrap that one bitmap.
            final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            final Canvas bitmapCanvas = new Canvas(bitmap);
            starOffDrawable.setBounds(0, 0, size, size);
            starOffDrawable.draw(bitmapCanvas);
            starOnDrawable = new BitmapDrawable(bitmap);
            starPrimaryDrawable = new BitmapDrawable(bitmap);
        }
        // REPEAT on X lets the progress layer tile stars across the bar's width instead of
        // stretching a single star.
        starPrimaryDrawable.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable starHalfBitmap;
        if (starHalfDrawable instanceof BitmapDrawable
                && starHalfDrawable.getIntrinsicWidth() == size
                && starHalfDrawable.getIntrinsicHeight() == size) {
            starHalfBitmap = (BitmapDrawable) starHalfDrawable;
        } else {
            final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            final Canvas bitmapCanvas = new Canvas(bitmap);
            starHalfDrawable.setBounds(0, 0, size, size);
            starHalfDrawable.draw(bitmapCanvas);
            starHalfBitmap = new BitmapDrawable(bitmap);
        }

        final LayerDrawable drawable =
                new LayerDrawable(new Drawable[] {starOnDrawable, starHalfBitmap, starPrimaryDrawable});
        // ProgressBar and RatingBar find their layers by these three ids, so each id must be set
        // on the matching index.
        drawable.setId(0, android.R.id.background);
        drawable.setId(1, android.R.id.secondaryProgress);
        drawable.setId(2, android.R.id.progress);
        return drawable;
    }

    /**
     * The scan-record accessors below each cast a field to the type their interface method
     * returns, so they need the six-argument constructor with values of those types.
     */
    @Override
    public List l() {
        return (List) this.primary;
    }

    @Override
    public List i() {
        return (List) this.ids;
    }

    @Override
    public Map o() {
        return (Map) this.map;
    }

    @Override
    public SparseArray j() {
        return (SparseArray) this.sparse;
    }

    @Override
    public String k() {
        return (String) this.key;
    }

    @Override
    public byte[] d() {
        return (byte[]) this.payload;
    }

    @Override
    public byte[] q(ParcelUuid uuid) {
        // A null uuid returns null without touching map, and an unknown uuid also gives null from
        // Map.get.
        if (uuid == null) {
            return null;
        }
        return (byte[]) ((Map) this.map).get(uuid);
    }

    @Override
    public byte[] h(int position) {
        // SparseArray.get returns null for a position with no entry.
        return (byte[]) ((SparseArray) this.sparse).get(position);
    }

    @Override
    public Object get() {
        // Each call asks each provider once and builds a new z8.i_2.
        x8.v_2 scanner = (x8.v_2) ((Provider) this.primary).get();
        BluetoothGatt gatt = (BluetoothGatt) ((Provider) this.ids).get();
        y8.c_2 telephonyManagerWrapper = (y8.c_2) ((Provider) this.sparse).get();
        z8.TimeoutConfiguration timeoutConfiguration = ((t8.TimeoutProvider) this.map).get();
        Scheduler mainThread = (Scheduler) ((Provider) this.key).get();
        Scheduler io = Schedulers.io();
        // checkNotNullFromProvides throws NullPointerException if Schedulers.io() returned null.
        Preconditions.checkNotNullFromProvides(io);
        // payload is used as it is, not as a provider.
        qa.f_2 durationNanosSupplier = (qa.f_2) this.payload;

        return new z8.i_2(
                scanner,
                gatt,
                telephonyManagerWrapper,
                timeoutConfiguration,
                // Bluetooth callbacks run on the I/O scheduler.
                io,
                durationNanosSupplier);
    }
}
