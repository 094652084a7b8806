/*
 * ObjectFactory is one class whose behavior is picked by a fixed integer kind. getScreen turns
 * kinds 0–10 into new screen objects, and create turns kinds 15–17 into new empty collections.
 * encode writes a GIF drawable's raw bytes to a file, and the pipeline-handle methods ignore their
 * arguments and return fixed values or a GifRuntime byte array. The companion object holds
 * separate static helpers: a radix check, stream readers for declaration lists, keyed strings and
 * byte blocks, a string-table builder fed by two byte tables, a US date-format builder, string
 * interleaving, editor hint lookup and resuming a continuation with a task's result. Nothing is
 * mutable: kind is set once in the constructor, and no helper keeps state between calls.
 */
package app.check

import app.attributes.FlowUtils
import app.billing.StringTable
import app.billing.ui.EditTextDelegate
import app.codec.ObjectStreamReader
import app.formitems.ImageCropItem
import app.parse.core.Declaration
import app.strings.StringTableFactory
import app.strings.TableDecoder
import app.ui6.ChannelFragment
import app.ui6.ConverterG
import app.ui6.EmptyStateFragment
import app.ui6.ModeFragment2
import app.ui6.NoteFragment
import app.ui6.ReaderFragment
import app.ui6.ResultFragment
import app.ui6.ServerListFragment
import app.ui6.SettingsDetailFragment
import app.ui6.StatusFragment2
import app.ui7.ScreenProvider
import app.ui7.ScreenView
import app.util3.ConcurrentCache
import app.util3.ObjectSource
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.google.android.libraries.vision.visionkit.pipeline.alt.a_2
import runtime.GifRuntime
import view.TextFormatter
import encoding.EncodeOptions
import encoding.EncodeStrategy
import encoding.Encoder
import engine.LazyReference
import continuation.Continuation
import gif.GifDrawableState
import ranges.IntRangeBuilder
import bytes.GifWriter
import dispatch.DispatchSupport
import dispatch.TaskState
import hint.HintProvider
import threading.DispatchedContinuation
import threading.ThreadMarker
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import results.ErrorCallback

/**
 * The same kind drives both getScreen and create, and their ranges do not overlap. A kind of 15,
 * for example, gives ConverterG(4) from getScreen and a ConcurrentHashMap from create. A kind of 3
 * gives ReaderFragment and an ArrayDeque.
 */
class ObjectFactory(val kind: Int) : ScreenProvider, Encoder, a_2, ObjectSource {
    /**
     * Empty body: calling a() has no effect.
     */
    override fun a() {
    }
    /**
     * Each call builds a new screen instance and never caches one. Kind 6 gives ConverterG(3), and
     * any kind outside 0..10, including negative values, falls to ConverterG(4).
     */
    override fun getScreen(): ScreenView = when (kind) {
        0 -> StatusFragment2()
        1 -> EmptyStateFragment(0)
        2 -> NoteFragment()
        3 -> ReaderFragment()
        4 -> SettingsDetailFragment(1)
        5 -> ServerListFragment()
        6 -> ConverterG(3)
        7 -> ModeFragment2(0)
        8 -> ImageCropItem(1)
        9 -> ResultFragment(1)
        10 -> ChannelFragment(0)
        else -> ConverterG(4)
    }

    /**
     * All four handles are ignored and nothing is released.
     */
    override fun close(pipeline: Long, releaseCallback: Long, frameManager: Long, resultsCallback: Long) {
    }

    /**
     * Unwraps the resource in two casts: first to LazyReference, then its get() result to
     * GifDrawableState. A resource of any other shape throws ClassCastException, which this method
     * does not catch. The options are ignored. The result is true once GifWriter.write returns,
     * and false when it throws IOException.
     */
    override fun encode(resource: Any, file: File, options: EncodeOptions): Boolean {
        var error: IOException? = null
        val drawable = (resource as LazyReference<*>).get() as GifDrawableState
        try {
            // asReadOnlyBuffer gives a view that shares content with the decoder's raw data but
            // has its own position and limit. Writing through it therefore leaves the original
            // buffer's position unchanged, and the data cannot be modified through the view.
            GifWriter.write(drawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            error = e
            // Level 5 is Log.WARN. The warning, including the stack trace, is only emitted when
            // the GifEncoder tag is enabled at that level; false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", error)
            }
            return false
        }
    }

    /**
     * Every argument is ignored, and the returned handle is always 1. Callers therefore cannot
     * tell two initializations apart by their handle.
     */
    override fun initialize(
        config: ByteArray?,
        releaseCallback: Long,
        frameManager: Long,
        resultsCallback: Long,
        extraHandle: Long
    ): Long = 1

    /**
     * The callback argument is ignored and the handle 1 is returned.
     */
    override fun initializeFrameBufferReleaseCallback(callback: Long): Long = 1

    /**
     * Returns the fixed handle 1, like the other initialize methods.
     */
    override fun initializeFrameManager(): Long = 1

    /**
     * Returns the fixed handle 1, like the other initialize methods.
     */
    override fun initializeResultsCallback(): Long = 1

    /**
     * Each call returns a new, empty collection. Kind 16 gives a ConcurrentCache, and any kind
     * other than 15–17, including every getScreen kind, gives an ArrayDeque. ConcurrentHashMap and
     * ArrayDeque reject null keys, values or elements despite the Any? type arguments. TreeSet
     * built without a comparator needs mutually Comparable elements.
     */
    override fun create(): Any = when (kind) {
        15 -> ConcurrentHashMap<Any?, Any?>()
        16 -> ConcurrentCache<Any?, Any?>()
        17 -> TreeSet<Any?>()
        else -> ArrayDeque<Any?>()
    }

    /**
     * Always SOURCE whatever the options, which matches encode writing the decoder's raw bytes
     * unchanged.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy =
        EncodeStrategy.SOURCE

    /**
     * The frame bytes, size, rotation and format are ignored. The output is whatever
     * GifRuntime.getInstance().toByteArray() yields at call time.
     */
    override fun process(
        pipeline: Long,
        timestamp: Long,
        frameId: Long,
        frame: ByteArray?,
        width: Int,
        height: Int,
        rotation: Int,
        format: Int
    ): ByteArray? = GifRuntime.getInstance().toByteArray()

    /**
     * The bitmap and its parameters are ignored; the output comes from the same GifRuntime call as
     * process.
     */
    override fun processBitmap(pipeline: Long, timestamp: Long, bitmap: Bitmap?, width: Int, height: Int, rotation: Int, format: Int): ByteArray? =
        GifRuntime.getInstance().toByteArray()

    /**
     * All three plane buffers and their strides are ignored; the output comes from the same
     * GifRuntime call as process.
     */
    override fun processYuvFrame(pipeline: Long, timestamp: Long, yBuffer: ByteBuffer?, uBuffer: ByteBuffer?, vBuffer: ByteBuffer?, width: Int, height: Int, yStride: Int, uvStride: Int, uvPixelStride: Int, rotation: Int): ByteArray? =
        GifRuntime.getInstance().toByteArray()

    /**
     * No-op: no work is started for the pipeline handle.
     */
    override fun start(pipeline: Long) {
    }

    /**
     * Reports success without doing anything.
     */
    override fun stop(pipeline: Long): Boolean = true

    /**
     * Returns at once, because start never begins any work to wait for.
     */
    override fun waitUntilIdle(pipeline: Long) {}

    companion object {
        /**
         * The bounds are inclusive, so 2 and 36 pass while 1 or 37 throw IllegalArgumentException.
         * The message embeds an IntRangeBuilder(2, 36, 1) value.
         */
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRangeBuilder(2, 36, 1)}")
            }
        }

        /**
         * The count comes from editor.host read as a DataInputStream, and each entry comes from
         * editor.delegate read as an ObjectStreamReader. Both casts must succeed, and the two
         * sources must be positioned in step. A count of 0 yields an empty list. A negative count
         * other than -128 makes the ArrayList constructor throw IllegalArgumentException.
         */
        fun readPairList(editor: EditTextDelegate): ArrayList<Declaration>? {
            val stream = editor.host as DataInputStream
            val count = stream.readInt()
            var result: ArrayList<Declaration>? = null
            // -128 marks a null list, which keeps an absent list distinct from an empty one (count
            // 0).
            if (count != -128) {
                result = ArrayList(count)
                for (i in 0 until count) {
                    val reader = editor.delegate as ObjectStreamReader
                    // The key is read before the value, so the stream must hold key then value for
                    // each pair. Swapping the two reads would desynchronize every later entry.
                    val key = reader.readEntry()
                    val value = reader.readObject()
                    // Declaration takes the value first and the key second, the reverse of the
                    // read order.
                    result.add(Declaration(value, key))
                }
            }
            return result
        }

        /**
         * Builds one string array from two byte-array tables by adding entries to a StringTable in
         * a fixed sequence. Each call adds either one piece or several pieces given in order. The
         * decoder's table is indexed up to 182 and the factory's table up to 204, so they need at
         * least 183 and 205 entries. A shorter table throws ArrayIndexOutOfBoundsException partway
         * through.
         */
        fun buildKeyTable(
            decoder: TableDecoder,
            factory: StringTableFactory
        ): Array<String?> {
            // Both results are cast to arrays of byte arrays. Every indexed element is then used
            // directly as a byte array, with no null check.
            val table = decoder.decodeTable() as Array<ByteArray>
            val obfuscated = factory.buildTable() as Array<ByteArray>
            // Entries come out of getStrings in the order they are added. Each output position is
            // therefore fixed by the position of its call in this method.
            val strings = StringTable()
            // The first output entry comes from the factory's table, not the decoder's.
            strings.addString(obfuscated[17])
            // Pieces are passed in argument order, so table[60] then table[110] is a different
            // entry from the reverse order.
            strings.addConcatenated(table[60], table[110])
            strings.addString(table[77])
            strings.addConcatenated(table[77], table[78])
            strings.addConcatenated(table[77], table[111])
            strings.addString(table[41])
            strings.addConcatenated(table[41], table[78])
            strings.addConcatenated(table[41], table[111])
            strings.addConcatenated(table[34], table[79])
            strings.addConcatenated(table[34], table[42])
            strings.addConcatenated(table[60], table[35])
            strings.addString(obfuscated[70])
            strings.addString(obfuscated[23])
            strings.addString(obfuscated[24])
            strings.addString(obfuscated[26])
            strings.addString(table[112])
            strings.addString(obfuscated[129])
            strings.addString(table[34])
            strings.addString(table[35])
            // Entries can mix both tables. This one is five pieces: three from the decoder's
            // table, then two from the factory's.
            strings.addConcatenated(table[20], table[31], table[21], obfuscated[4], obfuscated[3])
            strings.addConcatenated(table[20], table[31], table[21], obfuscated[5], obfuscated[2])
            // A piece may repeat within one entry: table[43] is passed three times here, and each
            // repeat is part of the entry.
            strings.addConcatenated(table[20], table[31], table[21], table[80], table[43], table[43], table[43])
            strings.addConcatenated(table[22], table[61], table[28], table[23])
            strings.addString(table[0])
            strings.addConcatenated(table[0], table[29])
            strings.addString(obfuscated[146])
            strings.addString(obfuscated[68])
            strings.addString(obfuscated[15])
            strings.addString(obfuscated[10])
            strings.addString(table[44])
            strings.addConcatenated(table[44], table[113])
            strings.addConcatenated(table[11], obfuscated[154])
            strings.addConcatenated(table[11], obfuscated[58])
            strings.addString(table[45])
            strings.addConcatenated(table[45], table[22], table[61], table[28])
            strings.addConcatenated(obfuscated[38], table[21])
            strings.addConcatenated(table[20], table[36])
            strings.addString(table[81])
            strings.addString(obfuscated[75])
            strings.addString(table[82])
            strings.addConcatenated(table[12], table[83])
            strings.addString(table[46])
            strings.addConcatenated(obfuscated[34], table[62])
            strings.addString(obfuscated[33])
            strings.addString(obfuscated[199])
            strings.addString(obfuscated[112])
            strings.addString(table[84])
            strings.addConcatenated(table[84], table[114], obfuscated[194])
            strings.addConcatenated(table[84], table[114], obfuscated[200])
            strings.addString(obfuscated[77])
            strings.addString(obfuscated[108])
            strings.addString(obfuscated[156])
            strings.addString(table[115])
            strings.addConcatenated(table[37], table[47])
            strings.addString(table[4])
            strings.addString(table[116])
            strings.addConcatenated(table[4], obfuscated[201])
            strings.addConcatenated(table[4], obfuscated[113])
            strings.addConcatenated(table[4], table[63])
            strings.addConcatenated(table[4], table[64])
            strings.addConcatenated(table[4], table[65])
            strings.addConcatenated(table[4], table[66])
            strings.addConcatenated(table[4], table[47])
            strings.addString(table[117])
            strings.addConcatenated(table[48], obfuscated[185], table[47])
            strings.addString(table[118])
            strings.addConcatenated(obfuscated[179], obfuscated[204], obfuscated[126])
            strings.addString(table[119])
            strings.addString(table[85])
            strings.addString(obfuscated[136])
            // table[3] appears five times around one piece from the factory's table; each
            // occurrence counts.
            strings.addConcatenated(table[3], table[3], obfuscated[49], table[3], table[3], table[3])
            strings.addConcatenated(obfuscated[50], table[2])
            strings.addString(obfuscated[74])
            strings.addString(obfuscated[72])
            strings.addString(table[86])
            strings.addConcatenated(table[13], table[5], table[13])
            strings.addConcatenated(table[87], table[120], table[88])
            strings.addString(obfuscated[55])
            strings.addConcatenated(table[49], table[5])
            strings.addConcatenated(table[49], table[8])
            strings.addConcatenated(table[1], table[67], table[5])
            strings.addConcatenated(table[1], table[67], table[8])
            strings.addConcatenated(table[1], table[67], table[89])
            strings.addConcatenated(table[49], table[24])
            strings.addConcatenated(table[49], table[25])
            strings.addConcatenated(table[50], table[5])
            strings.addConcatenated(table[50], table[8])
            strings.addConcatenated(table[50], table[24])
            strings.addConcatenated(table[50], table[25])
            strings.addConcatenated(table[11], table[121])
            strings.addConcatenated(table[1], table[121])
            strings.addString(table[32])
            strings.addConcatenated(table[1], table[26])
            strings.addConcatenated(table[45], table[26])
            strings.addConcatenated(table[1], table[122], table[26])
            strings.addConcatenated(table[45], table[123])
            strings.addConcatenated(table[1], table[122], table[123])
            strings.addConcatenated(table[1], obfuscated[141])
            strings.addConcatenated(obfuscated[42], table[90], table[89], obfuscated[22])
            strings.addString(obfuscated[31])
            strings.addConcatenated(table[1], table[91], obfuscated[45])
            strings.addConcatenated(table[1], table[91], obfuscated[171])
            strings.addConcatenated(table[1], table[91], obfuscated[57])
            strings.addConcatenated(table[1], table[67], table[124])
            strings.addConcatenated(table[1], obfuscated[40], table[124])
            strings.addConcatenated(table[1], obfuscated[83])
            strings.addConcatenated(table[11], table[92], table[125])
            strings.addString(obfuscated[191])
            strings.addString(obfuscated[62])
            strings.addConcatenated(table[126], table[2])
            strings.addConcatenated(table[126], table[93])
            strings.addConcatenated(table[127], table[2])
            strings.addConcatenated(table[127], table[93])
            strings.addConcatenated(table[38], table[2])
            strings.addConcatenated(table[38], table[93])
            strings.addString(obfuscated[37])
            strings.addString(obfuscated[59])
            strings.addConcatenated(table[11], obfuscated[41])
            strings.addString(obfuscated[110])
            strings.addString(obfuscated[96])
            strings.addString(obfuscated[160])
            strings.addConcatenated(table[68], table[36])
            strings.addString(obfuscated[180])
            strings.addConcatenated(table[94], obfuscated[143])
            strings.addConcatenated(table[39], table[95])
            strings.addConcatenated(table[79], obfuscated[132])
            strings.addString(obfuscated[118])
            strings.addString(obfuscated[90])
            strings.addConcatenated(table[3], obfuscated[85], table[51])
            strings.addConcatenated(table[3], table[43])
            strings.addConcatenated(table[3], table[128])
            strings.addConcatenated(table[3], table[80])
            strings.addConcatenated(table[3], obfuscated[1])
            // A run of single pieces from the decoder's table follows; each adds one entry at the
            // next position.
            strings.addString(table[6])
            strings.addString(table[7])
            strings.addString(table[14])
            strings.addString(table[15])
            strings.addString(table[16])
            strings.addString(table[17])
            strings.addString(table[27])
            strings.addString(table[30])
            strings.addString(table[52])
            strings.addString(table[53])
            strings.addString(obfuscated[94])
            strings.addConcatenated(table[0], obfuscated[170])
            strings.addConcatenated(table[0], obfuscated[131])
            strings.addConcatenated(table[0], obfuscated[30], table[69], table[129])
            strings.addConcatenated(table[0], obfuscated[92], table[69], table[129])
            strings.addString(obfuscated[39])
            strings.addString(obfuscated[98])
            strings.addConcatenated(table[130], obfuscated[88])
            strings.addConcatenated(table[130], obfuscated[189])
            strings.addString(obfuscated[54])
            strings.addString(obfuscated[89])
            strings.addString(obfuscated[190])
            strings.addString(table[96])
            strings.addConcatenated(table[96], table[29])
            strings.addConcatenated(table[96], obfuscated[80], obfuscated[6])
            strings.addString(table[131])
            strings.addString(obfuscated[147])
            strings.addString(obfuscated[163])
            strings.addConcatenated(table[11], obfuscated[52])
            strings.addString(table[97])
            strings.addConcatenated(table[0], table[95])
            strings.addConcatenated(table[0], table[132], table[54])
            strings.addConcatenated(table[0], table[42])
            strings.addConcatenated(table[0], table[54])
            strings.addString(table[9])
            strings.addConcatenated(table[97], table[2])
            strings.addConcatenated(table[0], table[2])
            strings.addString(obfuscated[102])
            strings.addString(table[21])
            strings.addConcatenated(table[55], table[31])
            strings.addString(obfuscated[29])
            strings.addString(obfuscated[161])
            strings.addString(obfuscated[177])
            strings.addString(obfuscated[7])
            strings.addString(obfuscated[12])
            strings.addString(table[133])
            strings.addConcatenated(table[133], table[80])
            strings.addString(obfuscated[168])
            strings.addString(obfuscated[20])
            strings.addString(obfuscated[79])
            strings.addString(obfuscated[21])
            strings.addString(obfuscated[64])
            strings.addString(obfuscated[153])
            strings.addString(obfuscated[60])
            strings.addString(obfuscated[135])
            strings.addString(table[70])
            strings.addConcatenated(table[70], table[128], table[43])
            strings.addConcatenated(table[70], obfuscated[0])
            strings.addString(table[134])
            strings.addString(obfuscated[103])
            strings.addString(obfuscated[106])
            strings.addConcatenated(table[46], obfuscated[142])
            strings.addConcatenated(table[135], obfuscated[36])
            strings.addConcatenated(table[135], obfuscated[138])
            strings.addConcatenated(table[136], obfuscated[19])
            strings.addString(table[98])
            strings.addConcatenated(table[11], table[137])
            strings.addConcatenated(table[33], table[71])
            strings.addString(table[138])
            strings.addString(obfuscated[66])
            strings.addConcatenated(table[33], table[71], table[99])
            strings.addConcatenated(table[1], table[56], table[36])
            strings.addString(table[72])
            strings.addString(obfuscated[123])
            strings.addConcatenated(obfuscated[127], table[136], table[2])
            // table[0] and table[1] each start a group of entries that share that first piece with
            // varying suffixes. Their order inside a group still fixes each index.
            strings.addConcatenated(table[0], table[5])
            strings.addConcatenated(table[0], table[8])
            strings.addConcatenated(table[0], table[24])
            strings.addConcatenated(table[0], table[25])
            strings.addConcatenated(table[0], table[2], table[35])
            strings.addConcatenated(table[0], table[100], table[35])
            strings.addConcatenated(table[0], table[132], table[57])
            strings.addConcatenated(table[0], obfuscated[114], table[57])
            strings.addConcatenated(table[0], obfuscated[149], table[57])
            strings.addConcatenated(table[1], table[5])
            strings.addConcatenated(table[1], table[8])
            strings.addConcatenated(table[1], table[24])
            strings.addConcatenated(table[1], table[25])
            strings.addConcatenated(table[1], table[2])
            strings.addConcatenated(table[1], table[2], table[35])
            strings.addConcatenated(table[1], table[100], table[35])
            strings.addConcatenated(table[1], table[100], table[79])
            strings.addConcatenated(table[1], table[2], table[89])
            strings.addConcatenated(table[101], table[26])
            strings.addString(obfuscated[125])
            strings.addString(obfuscated[115])
            strings.addString(obfuscated[25])
            strings.addString(obfuscated[148])
            strings.addString(obfuscated[73])
            strings.addString(obfuscated[128])
            strings.addConcatenated(table[1], table[139])
            strings.addConcatenated(table[0], table[57])
            strings.addConcatenated(table[1], table[57])
            strings.addString(table[18])
            strings.addString(obfuscated[167])
            strings.addString(table[54])
            strings.addString(table[102])
            strings.addConcatenated(table[9], table[33])
            strings.addString(table[19])
            strings.addString(table[12])
            strings.addConcatenated(obfuscated[140], obfuscated[69])
            strings.addString(obfuscated[139])
            strings.addString(table[140])
            strings.addString(obfuscated[48])
            strings.addString(obfuscated[144])
            strings.addString(table[141])
            strings.addString(obfuscated[145])
            strings.addString(table[22])
            strings.addString(table[73])
            strings.addString(table[39])
            strings.addString(table[142])
            strings.addString(table[23])
            strings.addString(table[28])
            strings.addString(table[20])
            strings.addString(table[58])
            strings.addString(table[42])
            strings.addConcatenated(table[0], obfuscated[105], table[54])
            strings.addConcatenated(table[0], table[143], table[97])
            strings.addConcatenated(table[0], table[143], obfuscated[101])
            // Eight single entries, table[144] to table[151], are added here. The eight calls
            // after them add the same pieces, each followed by table[10].
            strings.addString(table[144])
            strings.addString(table[145])
            strings.addString(table[146])
            strings.addString(table[147])
            strings.addString(table[148])
            strings.addString(table[149])
            strings.addString(table[150])
            strings.addString(table[151])
            strings.addConcatenated(table[144], table[10])
            strings.addConcatenated(table[145], table[10])
            strings.addConcatenated(table[146], table[10])
            strings.addConcatenated(table[147], table[10])
            strings.addConcatenated(table[148], table[10])
            strings.addConcatenated(table[149], table[10])
            strings.addConcatenated(table[150], table[10])
            strings.addConcatenated(table[151], table[10])
            // table[18] is combined with table[152] to table[155], first with table[10] appended
            // and then without it.
            strings.addConcatenated(table[18], table[152], table[10])
            strings.addConcatenated(table[18], table[153], table[10])
            strings.addConcatenated(table[18], table[154], table[10])
            strings.addConcatenated(table[18], table[155], table[10])
            strings.addConcatenated(table[18], table[152])
            strings.addConcatenated(table[18], table[153])
            strings.addConcatenated(table[18], table[154])
            strings.addConcatenated(table[18], table[155])
            strings.addConcatenated(table[50], table[156])
            strings.addConcatenated(table[49], table[156])
            strings.addString(obfuscated[173])
            strings.addConcatenated(table[51], table[21], table[68], table[13])
            strings.addConcatenated(table[13], table[40], table[55])
            strings.addConcatenated(table[22], table[31], table[61], table[25], table[13])
            strings.addConcatenated(table[28], table[40], table[13], table[13], table[40], table[88])
            // A block of entries combining table[19], table[9] and table[12] with suffixes
            // table[29], table[74], table[33] and table[2] begins here. The suffixes are sometimes
            // chained, as in table[19], table[29], table[2].
            strings.addConcatenated(table[19], table[29])
            strings.addConcatenated(table[19], table[74])
            strings.addConcatenated(table[19], table[33])
            strings.addConcatenated(table[9], table[29])
            strings.addConcatenated(table[9], table[74])
            strings.addConcatenated(table[12], table[29])
            strings.addConcatenated(table[19], table[2])
            strings.addConcatenated(table[19], table[29], table[2])
            strings.addConcatenated(table[19], table[74], table[2])
            strings.addConcatenated(table[19], table[33], table[2])
            strings.addConcatenated(table[9], table[2])
            strings.addConcatenated(table[9], table[29], table[2])
            strings.addConcatenated(table[9], table[74], table[2])
            strings.addConcatenated(table[9], table[33], table[2])
            strings.addConcatenated(table[12], table[2])
            strings.addConcatenated(table[12], table[29], table[2])
            strings.addString(table[157])
            strings.addConcatenated(table[157], table[78])
            strings.addString(obfuscated[18])
            strings.addString(table[38])
            strings.addConcatenated(table[38], obfuscated[133])
            strings.addConcatenated(table[38], table[158], table[113])
            strings.addConcatenated(table[38], table[158], obfuscated[124])
            strings.addConcatenated(table[22], table[36])
            strings.addString(obfuscated[165])
            strings.addString(table[92])
            strings.addString(table[1])
            strings.addConcatenated(table[1], table[119])
            strings.addString(table[159])
            strings.addConcatenated(table[92], table[99])
            strings.addString(table[160])
            strings.addConcatenated(table[160], obfuscated[53])
            strings.addConcatenated(table[1], obfuscated[181])
            strings.addConcatenated(table[1], obfuscated[134], table[161])
            strings.addConcatenated(table[1], table[162], table[161])
            strings.addConcatenated(table[56], table[36])
            strings.addString(obfuscated[172])
            strings.addString(obfuscated[169])
            strings.addString(table[163])
            strings.addString(obfuscated[150])
            strings.addString(table[164])
            strings.addConcatenated(table[11], obfuscated[51])
            strings.addConcatenated(table[71], table[54])
            strings.addConcatenated(table[0], obfuscated[76])
            strings.addConcatenated(table[0], obfuscated[166])
            strings.addString(obfuscated[174])
            strings.addString(obfuscated[122])
            strings.addConcatenated(table[141], obfuscated[104])
            strings.addString(obfuscated[182])
            strings.addString(obfuscated[9])
            strings.addString(obfuscated[130])
            strings.addString(obfuscated[56])
            strings.addConcatenated(table[165], table[62])
            strings.addConcatenated(table[164], table[62])
            strings.addConcatenated(table[165], table[69])
            strings.addConcatenated(table[1], obfuscated[28], table[139])
            strings.addConcatenated(table[166], table[167])
            strings.addConcatenated(table[168], obfuscated[11])
            strings.addConcatenated(table[168], obfuscated[187])
            strings.addString(obfuscated[155])
            strings.addString(obfuscated[91])
            strings.addString(obfuscated[47])
            strings.addConcatenated(obfuscated[32], table[125])
            strings.addString(obfuscated[82])
            strings.addString(obfuscated[16])
            strings.addString(obfuscated[193])
            strings.addString(obfuscated[137])
            strings.addConcatenated(obfuscated[183], obfuscated[61])
            strings.addConcatenated(obfuscated[176], obfuscated[93])
            strings.addString(obfuscated[175])
            strings.addConcatenated(table[159], obfuscated[159])
            strings.addString(table[90])
            strings.addString(table[60])
            strings.addString(obfuscated[117])
            strings.addString(obfuscated[81])
            strings.addString(table[169])
            strings.addString(obfuscated[27])
            strings.addConcatenated(table[1], table[75], table[26])
            strings.addConcatenated(table[1], table[75], table[26], table[5])
            strings.addConcatenated(table[1], table[75], table[26], table[8])
            strings.addConcatenated(table[1], table[75], obfuscated[84])
            strings.addConcatenated(table[90], table[99])
            strings.addString(obfuscated[158])
            strings.addString(table[170])
            strings.addString(obfuscated[100])
            strings.addString(obfuscated[196])
            strings.addString(obfuscated[71])
            strings.addConcatenated(table[32], table[5])
            strings.addConcatenated(table[32], table[8])
            strings.addString(obfuscated[152])
            strings.addString(obfuscated[67])
            strings.addString(obfuscated[178])
            strings.addConcatenated(table[2], obfuscated[192])
            strings.addString(obfuscated[99])
            strings.addString(table[103])
            strings.addConcatenated(table[62], obfuscated[164])
            strings.addString(obfuscated[35])
            strings.addString(obfuscated[78])
            strings.addString(obfuscated[109])
            strings.addString(obfuscated[157])
            strings.addConcatenated(table[37], table[63])
            strings.addConcatenated(table[37], table[64])
            strings.addConcatenated(table[37], table[65])
            strings.addConcatenated(table[37], table[66])
            strings.addConcatenated(table[11], table[162])
            strings.addConcatenated(table[11], obfuscated[203])
            strings.addString(obfuscated[116])
            strings.addString(obfuscated[44])
            strings.addString(obfuscated[119])
            strings.addConcatenated(table[48], table[63])
            strings.addConcatenated(table[48], table[64])
            strings.addConcatenated(table[48], table[65])
            strings.addConcatenated(table[48], table[66])
            strings.addString(obfuscated[184])
            strings.addString(obfuscated[162])
            strings.addString(table[171])
            strings.addString(obfuscated[46])
            strings.addString(obfuscated[186])
            strings.addString(obfuscated[43])
            strings.addString(table[172])
            strings.addConcatenated(table[0], obfuscated[13])
            strings.addString(obfuscated[95])
            strings.addConcatenated(table[13], table[36])
            strings.addString(obfuscated[111])
            strings.addString(obfuscated[195])
            strings.addString(obfuscated[14])
            strings.addConcatenated(table[24], table[40], table[22], table[58])
            strings.addConcatenated(table[51], table[31], table[87], table[21])
            strings.addConcatenated(table[55], table[23], table[22], table[23])
            strings.addString(table[69])
            strings.addString(obfuscated[97])
            strings.addString(obfuscated[107])
            strings.addString(obfuscated[151])
            strings.addString(table[104])
            strings.addString(obfuscated[8])
            strings.addString(table[173])
            strings.addString(table[174])
            strings.addConcatenated(table[104], obfuscated[197])
            strings.addString(table[175])
            strings.addString(table[176])
            strings.addString(table[177])
            strings.addString(obfuscated[120])
            strings.addConcatenated(table[104], obfuscated[121])
            strings.addString(obfuscated[63])
            strings.addString(obfuscated[65])
            strings.addString(table[68])
            strings.addConcatenated(table[171], table[71])
            // A single piece set between doubled and trailing table[3] pieces. The same shape
            // recurs at 621, 622 and 627 with other middle pieces.
            strings.addConcatenated(table[3], table[3], table[23], table[3])
            strings.addString(table[105])
            strings.addString(table[178])
            strings.addString(table[106])
            strings.addString(table[59])
            strings.addConcatenated(table[3], table[3], table[20], table[3])
            strings.addConcatenated(table[3], table[3], table[58], table[3])
            strings.addString(table[76])
            strings.addString(table[107])
            strings.addString(table[108])
            strings.addString(table[109])
            strings.addConcatenated(table[3], table[3], table[56], table[3])
            strings.addString(table[5])
            strings.addString(table[31])
            strings.addString(table[179])
            strings.addString(table[180])
            strings.addString(table[94])
            strings.addString(table[181])
            strings.addString(table[61])
            strings.addString(table[25])
            strings.addString(obfuscated[86])
            strings.addString(obfuscated[87])
            strings.addString(table[51])
            strings.addString(table[88])
            strings.addString(table[87])
            strings.addString(table[40])
            strings.addString(table[55])
            strings.addString(table[182])
            strings.addString(table[56])
            strings.addString(table[13])
            strings.addString(table[120])
            strings.addString(obfuscated[188])
            strings.addString(table[24])
            strings.addString(table[8])
            strings.addString(obfuscated[198])
            strings.addString(obfuscated[202])
            // Returns the accumulated entries. Inserting, removing or reordering any call above
            // shifts the index of every later entry.
            return strings.getStrings()
        }
        /**
         * Combines a date pattern picked by style (0–3) with a time pattern picked by timeStyle
         * (0–3), joined by a single space. For example, style 2 with timeStyle 3 gives "MMM d,
         * yyyy h:mm a". Locale.US fixes English month and day names and AM/PM markers whatever the
         * device locale. SimpleDateFormat is not thread-safe, and each call returns a new
         * instance.
         */
        fun createDateFormat(style: Int, timeStyle: Int): SimpleDateFormat {
            val pattern: String
            when (style) {
                0 -> {
                    pattern = "EEEE, MMMM d, yyyy"
                }
                1 -> {
                    pattern = "MMMM d, yyyy"
                }
                2 -> {
                    pattern = "MMM d, yyyy"
                }
                3 -> {
                    pattern = "M/d/yy"
                }
                else -> {
                    // Any style outside 0..3 throws before the time style is examined. The message
                    // comes from TextFormatter.concat with the style value.
                    throw IllegalArgumentException(TextFormatter.concat(style, "Unknown DateFormat style: "))
                }
            }
            // The trailing space is the separator, so fullPattern is just the date part followed
            // directly by the time part.
            val datePattern = StringBuilder().append(pattern).append(" ").toString()
            val timePattern: String
            when (timeStyle) {
                // timeStyle 1 and 0 both produce the pattern with the zone letter z, so the two
                // cannot be told apart from the output.
                1 -> {
                    timePattern = "h:mm:ss a z"
                }
                0 -> {
                    timePattern = "h:mm:ss a z"
                }
                2 -> {
                    timePattern = "h:mm:ss a"
                }
                3 -> {
                    timePattern = "h:mm a"
                }
                else -> {
                    // Reached only after the date style has already been accepted.
                    throw IllegalArgumentException(TextFormatter.concat(timeStyle, "Unknown DateFormat style: "))
                }
            }
            val fullPattern = datePattern + timePattern
            val formatter = SimpleDateFormat(fullPattern, Locale.US)
            return formatter
        }
        /**
         * True only for 1 and 2; 0, 3 and every other value give false.
         */
        fun isStandardStyle(style: Int): Boolean = style == 1 || style == 2
        /**
         * Alternates characters, starting from str1. str1 must be as long as str2 or exactly one
         * character longer. For example, "ace" with "bd" gives "abcde", and "ab" with "cd" gives
         * "acbd". "ab" with "abc" (diff -1) and "abc" with "a" (diff 2) both throw. Two empty
         * strings give "".
         */
        fun interleave(str1: String, str2: String): String {
            val diff = str1.length - str2.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // The capacity is the exact output length, so the builder never has to grow.
            val sb = StringBuilder(str1.length + str2.length)
            for (i in str1.indices) {
                sb.append(str1[i])
                // The guard covers the last index when str1 is one longer: only str1's final
                // character is appended there.
                if (str2.length > i) sb.append(str2[i])
            }
            return sb.toString()
        }
        // Takes the hint from the nearest ancestor view that provides one.
        fun applyHintText(out: EditorInfo, ic: InputConnection?, view: TextView) {
            // Nothing changes when there is no input connection or when a hint is already set, so
            // an existing hint is never overwritten.
            if (ic == null || out.hintText != null) {
                return
            }
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View, such as the root of the
            // hierarchy. If no provider is found by then, the hint stays null.
            while (parent is View) {
                if (parent is HintProvider) {
                    // The nearest provider wins and ends the search, even when its getHint result
                    // is null.
                    out.hintText = parent.getHint()
                    return
                }
                parent = parent.getParent()
            }
            return
        }
        // Reads a length-prefixed block (up to 1024000 bytes) decoded with the 8-byte form of key.
        fun readKeyedString(stream: DataInputStream, key: Long): String {
            // readInt reads a 4-byte big-endian length. For a length of 0, a negative length or
            // one above 1024000, "" is returned and no payload bytes are consumed. The stream then
            // stays just after the length field.
            val len = stream.readInt()
            var result = ""
            if (len <= 1024000 && len > 0) {
                val data = ByteArray(len)
                // readFully blocks until all len bytes arrive, and throws EOFException if the
                // stream ends first.
                stream.readFully(data)
                // ByteBuffer defaults to big-endian, so the key's most significant byte comes
                // first. For example, 0x0102030405060708 becomes the bytes 01 02 03 04 05 06 07
                // 08.
                val keyBytes = ByteBuffer.allocate(8).putLong(key).array()
                // The bytes returned by FlowUtils.xorBytes are decoded with the platform default
                // charset, which Android fixes to UTF-8.
                result = String(FlowUtils.xorBytes(data, keyBytes), Charset.defaultCharset())
            }
            return result
        }
        /**
         * Uses the same bounds as readKeyedString: a length of 1024000 is read in full, while
         * 1024001, 0 or a negative length returns an empty array. A zero length and a rejected
         * length therefore look the same to the caller. After a rejection the payload stays unread
         * in the stream.
         */
        fun readByteArray(stream: DataInputStream): ByteArray {
            val len = stream.readInt()
            if (len <= 1024000 && len > 0) {
                val data = ByteArray(len); stream.readFully(data); return data
            }
            return ByteArray(0)
        }
        /**
         * Delivers a finished task's outcome to a continuation. The outcome is a failure wrapping
         * the task's exception, or its successful value otherwise. With isDispatched false the
         * continuation is resumed directly. Otherwise the inner wrapper is resumed inside its own
         * thread context, which is restored afterwards.
         */
        fun resumeContinuation(state: TaskState, continuation: Continuation<Any?>, isDispatched: Boolean) {
            // The raw state is read once, and both the exception and the value are taken from that
            // one snapshot. Both therefore describe the same state even if the task's state field
            // changes concurrently.
            val rawState = TaskState.stateUpdater.get(state)
            val exception = state.getExceptionalResult(rawState)
            // A present exception takes precedence, and the successful result is not consulted at
            // all in that case.
            val result = if (exception != null) {
                ErrorCallback.failure(exception)
            } else {
                state.getSuccessfulResult(rawState)
            }
            if (!isDispatched) {
                continuation.resumeWith(result)
                return
            }

            // When isDispatched is true the continuation must be a DispatchedContinuation, or this
            // cast throws ClassCastException before anything is resumed.
            val dispatched = continuation as DispatchedContinuation<*>
            val resumeContinuation = dispatched.wrapper
            val coroutineContext = resumeContinuation.context

            val countOrElement = dispatched.state
            // The previous thread-context value is kept so that the finally block can put it back.
            val oldState = ThreadMarker.updateThreadContext(coroutineContext, countOrElement)
            // The undispatched marker is only started when updateThreadContext returned a real
            // previous value rather than ThreadMarker.UNDEFINED.
            val undispatched = if (oldState !== ThreadMarker.UNDEFINED) {
                DispatchSupport.startUndispatched(resumeContinuation, coroutineContext)
            } else {
                null
            }
            try {
                // This runs inside try so that the cleanup below happens even when resumeWith
                // throws.
                resumeContinuation.resumeWith(result)
            } finally {
                if (undispatched != null) {
                    // Dispose is called only when a marker was started; with UNDEFINED there is
                    // nothing to dispose.
                    undispatched.dispose()
                }
                // Restoring runs last, after dispose, and on both normal and exceptional exit. The
                // thread therefore leaves with the context it had before this call.
                ThreadMarker.restoreThreadContext(coroutineContext, oldState)
            }
        }
    }
}
