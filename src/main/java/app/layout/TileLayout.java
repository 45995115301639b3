/*
 * Holds tile layout numbers and a pixel format, which the constructor stores as given, without
 * checking ranges or nulls.
 */
package app.layout;

import app.graphics.PixelFormat;

public final class TileLayout {
   public final int offset;
   public final int[] fields;
   public final int start;
   public final int end;
   public final int step;
   public final int stride;
   public final int count;
   public final PixelFormat format;

   /**
    * Arguments come in a different order than the fields: start before fields.
    */
   public TileLayout(int offset, int start, int[] fields, int end, int step, int stride, int count, PixelFormat format) {
      this.offset = offset;
      // The caller's array is kept rather than copied.
      this.fields = fields;
      this.start = start;
      this.end = end;
      this.step = step;
      this.stride = stride;
      this.count = count;
      this.format = format;
   }
}
