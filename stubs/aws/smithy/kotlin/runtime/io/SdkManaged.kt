// Replacement of the runtime's shared-resource counting, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.io

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/** A resource that several owners share; it is closed when the last share is released. */
abstract class SdkManagedBase : Closeable {
    private val shares = AtomicInteger(0)

    fun share() { shares.incrementAndGet() }

    fun unshare(): Boolean {
        val left = shares.decrementAndGet()
        if (left <= 0) close()
        return left <= 0
    }
}

/** The shares held by one owner. */
class SdkManagedGroup {
    private val resources = mutableListOf<SdkManagedBase>()

    fun add(resource: SdkManagedBase) {
        resource.share()
        resources.add(resource)
    }

    fun unshareAll() {
        resources.forEach { it.unshare() }
        resources.clear()
    }
}

/** Adds [value] only when it is a managed resource. */
fun SdkManagedGroup.addIfManaged(value: Any?) {
    if (value is SdkManagedBase) add(value)
}
