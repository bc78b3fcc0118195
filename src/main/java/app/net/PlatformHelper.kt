/*
 * Gathers unrelated helpers behind one class whose variant number picks how shared interface
 * methods behave. Variant 23 makes create build a cached thread pool that close later shuts down,
 * 6 makes createCipherOrMac return a Cipher instead of a Mac, and 19 switches currentTime to the
 * boot clock. The companion holds stateless utilities: a binary search over sorted
 * newline-separated domain entries, length-prefixed protocol name encoding, buffer size clamping
 * and a style reader that returns a variant-18 instance.
 */
package app.net

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.core.util.Preconditions
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.cache.KeyUpdater
import app.core.DefaultInstance
import app.factory.InstanceFactory
import okhttp3.Protocol
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import okio.Buffer
import com.google.android.material.R
import app.rpc.SharedResource
import app.rpc.ThreadFactoryUtil
import com.google.android.material.resources.MaterialResources
import app.transport.WritableBuffer
import com.google.android.gms.common.api.Status
import com.google.android.material.shape.ShapeAppearanceModel
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.math.max
import kotlin.math.min

// variant selects which behaviour the shared methods take.
class PlatformHelper(val variant: Int) : ValueSupplier, OnApplyWindowInsetsListener, InstanceFactory, SharedResource, KeyUpdater {
    override fun create(): Any {
        return if(variant == 23) Executors.newCachedThreadPool(ThreadFactoryUtil.namedThreadFactory("grpc-okhttp-%d")) else DefaultInstance()
    }

    /**
     * Adds the system window insets onto the relative padding and applies it to the view, mutating
     * the passed padding object in place; a null view, insets or padding throws through the
     * non-null assertions.
     */
    override fun onApplyWindowInsets(view: View?, compat: WindowInsetsCompat?, padding: RelativePadding?): WindowInsetsCompat {
        padding!!.bottom = padding.bottom + compat!!.systemWindowInsetBottom
        val isRtl: Boolean = ViewCompat.getLayoutDirection(view!!) == ViewCompat.LAYOUT_DIRECTION_RTL
        val startPadding: Int = compat.systemWindowInsetLeft
        val endPadding: Int = compat.systemWindowInsetRight
        // In right-to-left layouts the insets swap sides: with left inset 10 and right 0, start
        // grows by 0 and end by 10.
        padding.start = padding.start + if (isRtl) endPadding else startPadding
        padding.end = padding.end + if (isRtl) startPadding else endPadding
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom)
        return compat
    }

    /**
     * Expects the executor built by create for variant 23; any other instance fails the cast with
     * ClassCastException.
     */
    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }


    override fun update(bs: ByteArray?, o: Any?, digest: MessageDigest?) {

    }

    override fun zza(): Any? {
        // No variant supplies a value here.
        return when (variant){
            else -> null
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipherOrMac(algorithm: String?, provider: Provider?): Any  {
        // Any variant other than 6 yields a Mac; a null provider uses the default provider lookup
        // for the algorithm.
        return when (variant){
            6 -> {
                if(provider==null) Cipher.getInstance( algorithm )
                else Cipher.getInstance(algorithm, provider)
            }
            else->{
                if(provider==null) Mac.getInstance( algorithm )
                else Mac.getInstance(algorithm, provider)
            }
        }
    }

    fun currentTime():Long {
        return when (variant){
            // Elapsed time since boot is monotonic and unaffected by wall-clock changes, unlike
            // currentTimeMillis.
            19 -> SystemClock.elapsedRealtime()
            else->System.currentTimeMillis()
        }
    }

    companion object{
        // Binary search over the newline-separated entries in bytes for the labels starting at labelIndex.
        fun lookupDomain(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // The bytes must hold entries sorted bytewise, each ending in a newline; lo and hi are
            // byte offsets, not entry indexes.
            var lo: Int = 0
            var hi = bytes.size

            val newline: Byte = '\n'.code.toByte()

            while (lo < hi) {
                var mid: Int = (lo + hi) / 2
                // Walks back from the midpoint to the preceding newline, so start is the first
                // byte of the entry containing mid.
                while (mid > -1 && bytes[mid] != newline) {
                    mid--
                }
                val start: Int = mid + 1

                var end: Int = start + 1
                while (bytes[end] != newline) {
                    end++
                }
                val publicSuffixLength: Int = end - start

                var i: Int = labelIndex
                var howMuchIsMatching: Int = 0
                var matched: Boolean = false
                var foundDot: Boolean = false
                var position: Int = 0
                var resultComparison: Int = 0

                // Compares the labels from labelIndex, joined by dots, against the entry byte by
                // byte; foundDot injects the dot, and position -1 becomes 0 after the increment.
                while (true) {
                    var labelByteMask: Int
                    if (foundDot) {
                        foundDot = false
                        labelByteMask = ('.'.code.and(0xff))
                    } else {
                        labelByteMask = (labels[i].get(position).toInt().and(0xff))
                    }

                    var byte: Byte = bytes[start + howMuchIsMatching]
                    var byteMask: Int = (byte.toInt().and(0xff))
                    // Bytes are compared unsigned; a negative result means the domain sorts before
                    // this entry.
                    resultComparison = labelByteMask - byteMask
                    if (resultComparison != 0) {
                        break
                    }

                    howMuchIsMatching++
                    position++
                    matched = howMuchIsMatching == publicSuffixLength
                    if (matched) {
                        break
                    }
                    if (labels[i].size == position) {
                        if (i == labels.size - 1) {
                            break
                        }
                        i++
                        position = -1
                        foundDot = true
                    }
                }

                if (resultComparison < 0) {
                    // The domain sorts before this entry, so only bytes before it stay in the
                    // window.
                    hi = mid
                } else if (resultComparison > 0) {
                    // The domain sorts after this entry, so the search resumes after its newline.
                    lo = end + 1
                } else {
                    // The common prefix matches, so the shorter side sorts first. For labels co,
                    // uk and entry co.uk, all five bytes match, leaving 0 on both sides and
                    // returning the entry.
                    var suffixLengthLeft: Int = publicSuffixLength - howMuchIsMatching

                    var labelLength: Int = labels[i].size - position
                    for (labelIndex in i + 1 until labels.size) {
                        labelLength += labels[labelIndex].size
                    }

                    if (labelLength < suffixLengthLeft) {
                        hi = mid
                    } else if (labelLength > suffixLengthLeft) {
                        lo = end + 1
                    } else {
                        val charset = StandardCharsets.UTF_8
                        return String(bytes, start, publicSuffixLength, charset)
                    }
                }
            }

            // The window emptied without an exact match.
            return null
        }

        fun isDalvik():Boolean{
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val strList = ArrayList<String>()
            // HTTP_1_0 is dropped, so it never appears in the names or the encoded bytes.
            val filtered = protocols.filter {
                it!=Protocol.HTTP_1_0
            }
            for (protocol in filtered) {
                strList.add(protocol.toString())
            }
            return strList
        }

        // Each protocol name is written with a one-byte length prefix.
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (protocol in toProtocolNames(protocols)) {
                // The prefix is the name's char count written as a single byte, so h2 becomes 0x02
                // followed by h and 2.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size())
        }

        fun allocateBuffer(size: Int): WritableBuffer {
            // Clamps the size to 4096 through 1048576: 100 becomes 4096 and 2000000 becomes
            // 1048576.
            val length: Int = min( 1048576, max( 4096, size ) )
            return WritableBuffer( Buffer(), length )
        }

        /**
         * A zero style id is rejected before reading. The attributes are read by index, and
         * negative insets throw.
         */
        fun fromStyle(context: Context, attributeSet: Int): PlatformHelper {
            Preconditions.checkArgument(attributeSet != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialCalendarItem)
            val insets = Rect(
                array.getDimensionPixelOffset(0, 0),
                array.getDimensionPixelOffset(2, 0),
                array.getDimensionPixelOffset(1, 0),
                array.getDimensionPixelOffset(3, 0)
            )
            MaterialResources.getColorStateList(context, array, 4)
            MaterialResources.getColorStateList(context, array, 9)
            MaterialResources.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            ShapeAppearanceModel.builder(
                context,
                array.getResourceId(5, 0),
                array.getResourceId(6, 0)
            )
                .build()
            // The typed array is recycled only after the last read, since it must not be used
            // afterwards.
            array.recycle()
            val itemStyle = PlatformHelper(18)
            Preconditions.checkArgumentNonnegative(insets.left)
            Preconditions.checkArgumentNonnegative(insets.top)
            Preconditions.checkArgumentNonnegative(insets.right)
            Preconditions.checkArgumentNonnegative(insets.bottom)
            return itemStyle
        }
    }

}
