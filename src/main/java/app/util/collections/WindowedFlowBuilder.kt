/*
 * Emits windows of size elements from source to channel, and each window starts keep elements
 * after the previous one. When keep is at least size, a plain list is filled and the elements
 * between windows are skipped. Otherwise a growing ring buffer holds the window and drops keep
 * elements from its front after each emit. With reuse, the same buffer object is emitted and then
 * changed, so a receiver must finish with it before the next element is read.
 */
package app.util.collections

import sequence.ChannelSink

internal suspend fun windowedFlow(
    channel: ChannelSink<Any?>,
    size: Int,
    keep: Int,
    source: Iterator<Any?>,
    reuse: Boolean,
    emitPartial: Boolean
) {

    // The starting capacity is capped at 1024, so a large size does not allocate its whole window
    // up front.
    val bufferSize = minOf(size, 1024)
    val gap = keep - size

    if (gap >= 0) {
        // No overlap: use simple buffer, may skip elements between windows
        var buffer = ArrayList<Any?>(bufferSize)
        var skip = 0
        while (source.hasNext()) {
            val element = source.next()
            if (skip > 0) {
                skip--
            } else {
                buffer.add(element)
                if (buffer.size == size) {
                    channel.emit(buffer)
                    buffer = if (reuse) {
                        buffer.clear()
                        buffer
                    } else {
                        ArrayList<Any?>(size)
                    }
                    // For example, size 3, keep 4 and source 1 to 10 give [1,2,3], skip 4, give
                    // [5,6,7], skip 8, and leave [9,10] for the partial check.
                    skip = gap
                }
            }
        }
        if (buffer.isNotEmpty() && (emitPartial || buffer.size == size)) {
            channel.emit(buffer)
        }
    } else {
        // Overlapping windows: use a ring buffer
        var buffer = CancelableDialog<Any?>(arrayOfNulls(bufferSize), 0)
        while (source.hasNext()) {
            val element = source.next()
            if (buffer.currentSize() == buffer.capacity) {
                error("ring buffer is full")
            }
            val tail = (buffer.start + buffer.count) % buffer.capacity
            buffer.slots[tail] = element
            buffer.count++
            if (buffer.currentSize() == buffer.capacity) {
                val capacity = buffer.capacity
                if (buffer.count < size) {
                    // Resize
                    val newCapacity = capacity + (capacity shr 1) + 1
                    // For example, capacity 3 grows to 5, or to size when size is smaller.
                    val capped = if (newCapacity > size) size else newCapacity
                    val newBuffer = if (buffer.start == 0) {
                        buffer.slots.copyOf(capped)
                    } else {
                        buffer.toArray(arrayOfNulls(capped)) as Array<Any?>
                    }
                    buffer = CancelableDialog(newBuffer, buffer.count)
                } else {
                    channel.emit(if (reuse) buffer else ArrayList(buffer))
                    // Slide the window forward
                    buffer.dropFirst(keep)
                }
            }
        }

        if (!emitPartial) return
        // For example, with keep 1 and a buffer left holding [a,b], this emits [a,b], drops a, and
        // the final check then emits [b].
        while (buffer.count > keep) {
            channel.emit(if (reuse) buffer else ArrayList(buffer))
            buffer.dropFirst(keep)
        }
        if (!buffer.isEmpty()) {
            channel.emit(buffer)
        }
    }
}
