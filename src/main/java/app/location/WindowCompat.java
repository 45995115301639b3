/*
 * Static helpers that each forward to one platform call with fixed or reordered arguments. They
 * build window insets, create GPU-sampled image readers, set surface layer and visibility, start a
 * foreground service, bind a service with an executor, and set the audio capture policy. None of
 * them keeps state, so they can be called in any order.
 */
package app.location;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.view.SurfaceControl;

import com.transistorsoft.locationmanager.service.AbstractService;

import java.util.concurrent.Executor;

/**
 * Static wrappers around platform calls, so callers need not reference the
 * platform APIs directly.
 */
public abstract class WindowCompat {

    public static void noop() {}

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    /**
     * The new builder starts from the insets already held by src rather than from empty ones.
     */
    public static android.view.WindowInsets.Builder newWindowInsetsBuilderFrom(
            android.view.WindowInsets src) {
        return new android.view.WindowInsets.Builder(src);
    }

    public static void setSystemInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Only the bottom edge is set; left, top and right are 0.
     */
    public static Insets createBottomInsets(int bottom) {
        return Insets.of(0, 0, 0, bottom);
    }

    // Up to 7 buffered images.
    public static ImageReader newImageReader(int width, int height) {
        // If more images are acquired than the limit allows without closing earlier ones,
        // ImageReader throws IllegalStateException.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    // Up to 4 buffered images.
    public static ImageReader newSmallImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void setLayerTop(SurfaceControl.Transaction transaction,
                                   SurfaceControl surfaceControl) {
        // Layer 1000 orders this surface above siblings that have a lower layer; the change takes
        // effect only when the transaction is applied.
        transaction.setLayer(surfaceControl, 1000);
    }

    public static void hideSurface(SurfaceControl.Transaction transaction,
                                   SurfaceControl surfaceControl) {
        transaction.setVisibility(surfaceControl, false);
    }

    public static void startForegroundCompat(AbstractService service, Notification notification) {
        // 9942585 is passed as the notification id, and FOREGROUND_SERVICE_TYPE_MANIFEST uses the
        // service types declared in the manifest.
        service.startForeground(9942585, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }

    public static boolean bindServiceCompat(Context context, Intent intent,
                                            ServiceConnection connection, int flags,
                                            Executor executor) {
        // The platform overload takes flags before executor and connection, and connection
        // callbacks run on executor.
        return context.bindService(intent, flags, executor, connection);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
