/*
 * Static view helpers: loading an asset image as a Bitmap, making text bold and colored, and
 * picking distinct random numbers that include a required one.
 */
package com.pelsania.hanzi.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Random;

public final class ImageUtils {

    /**
     * 从assets文件夹加载图片，未指定扩展名时使用.jpg
     */
    public static Bitmap loadBitmap(String skinName, Context context, String ext) {
        Bitmap bmp = null;
        try {
            AssetManager am = context.getAssets();
            // ext must include its dot; for skinName "bg" and null ext the asset opened is
            // "bg.jpg".
            if (ext == null || "".equals(ext)) {
                ext = ".jpg";
            }
            InputStream in = am.open(skinName + ext);
            bmp = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
        }
        // Null when the asset is missing or cannot be read or decoded, since every exception is
        // swallowed.
        return bmp;
    }

    /**
     * 设置字体加粗及颜色
     */
    public static void setBoldTextColor(final TextView tv, int color) {
        // Fake bold thickens the strokes through the paint, so it works with fonts that have no
        // bold style.
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(color);
    }

    /**
     * 生成count个在[0,d)范围内互不相同的随机数并且保证其中一个为k
     *
     * @param k
     *            必须包含的值
     * @param count
     *            个数
     * @param d
     *            范围
     */
    public static int[] randomDistinctIndices(int k, int count, int d) {
        int j;
        int i;
        int[] nums = new int[count];

        Random rnd = new Random();

        for (j = 0; j < count; j++) {

            try {
                boolean same = true;
                // Draws again until the value differs from all earlier picks; the loop can only
                // end when d is at least count.
                while (same) {
                    i = Math.abs(rnd.nextInt(d));
                    System.out.println("i=" + i);
                    same = false;
                    for (int jj = 0; jj < j; jj++) {
                        same = same || (nums[jj] == i);
                    }
                    if (!same) {
                        nums[j] = i;
                        System.out.println("j=" + j + ";i=" + nums[j]);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // 产生了随机数了以后，如果存在k，就直出；不存在的话，就把前count-1个中随机一个值改为k
        boolean flag = true;
        for (int q = 0; q < nums.length; q++) {
            if (nums[q] == k) {
                flag = false;
                break;
            }
        }
        // When k was not drawn, one of the first count-1 slots is overwritten, never the last;
        // since k was absent, values stay distinct. Example: count 4, nums {7,2,9,5}, k 3, m 1
        // gives {7,3,9,5}.
        if (flag) {
            int m = rnd.nextInt(count - 1);
            m = Math.abs(m);
            nums[m] = k;
        }

        return nums;
    }

}
