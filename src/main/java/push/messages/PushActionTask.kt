package push.messages

import android.view.View
import app.account.BusinessRegistrationFragment
import app.data.Coordinates
import app.lazy.LazyValue
import app.product3.ProductLoadContinuation
import app.push.EntryKey
import app.reflection.ReflectType
import app.reflection.ReflectionError
import app.ui.lambdas.DescriptorSwitchFunction
import app.serialization.descriptors.ComponentHolder
import app.serialization.descriptors.SerialDescriptor
import app.serialization.internal.ComposerImpl
import app.sidebar.ColoredSquareGridItem
import app.ui4.AppNavigator
import app.util.collections.ArrayElements
import app.util.collections.ListUtils
import com.moengage.pushbase.push.PushMessageListener
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VSlidingButtonBar
import com.dorravex.model.vlayout.VStackImage
import `j$`.time.LocalDate
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PushActionTask private constructor(val kind: Int, val index: Int, val target: Any, val payload: Any) : () -> Any {
    constructor(target: Any, payload: Any, index: Int, kind: Int)
        : this(kind, index, target, payload)

    constructor(target: Any, index: Int, payload: Any, kind: Int)
        : this(kind, index, target, payload)

    constructor(index: Int, target: String, payload: ComposerImpl)
        : this(10, index, target, payload)

    override fun invoke() = when (kind) {
        0 -> (target as PushMessageListener).a +
            " dismissNotificationAfterClick() : dismiss notification: " + (payload as EntryKey).settings.dismissOnClick +
            " Notification id: " + index
        1, 2, 3, 4, 5, 6, 7, 8 -> { action() }
        // Resolves the Java type of the type argument at [index].
        9 -> {
            val type = (target as ReflectType).javaType
            if (type is Class<*>)
                (if (type.isArray) type.componentType else Any::class.java)
            else if (type is GenericArrayType) {
                if (index != 0)
                    throw ReflectionError("Array type has been queried for a non-0th argument: " + target)
                type.genericComponentType
            } else if (type is ParameterizedType) {
                val arrayOfType = ((payload as LazyValue<List<Type>>).value)[index]
                if (arrayOfType is WildcardType) {
                    (ArrayElements.firstOrNull(arrayOfType.lowerBounds) as Type?)
                        ?: (ArrayElements.first(arrayOfType.upperBounds) as Type)
                } else {
                    arrayOfType
                }
            } else {
                throw ReflectionError("Non-generic type has been queried for arguments: " + target)
            }
        }
        // One descriptor per entry name.
        else -> Array<SerialDescriptor>(index) {
            k -> p_2.a1(
                (target as String) + "." + (payload as ComposerImpl).elementNames[k],
                ComponentHolder.ENTRY_KIND, arrayOf(), DescriptorSwitchFunction.ENTRY_BUILDER)
        }
    }

    private fun action() {
        when (kind) {
            1 -> {
                val data = target as CalendarViewModel
                val dateInCurrentMonth = data.selectedDate.withDayOfMonth(index)
                if ((dateInCurrentMonth.compareTo(data.today) <= 0) && !data.isFutureAllowed
                    || ((data.selectedDate.withDayOfMonth(index)
                        .compareTo(data.today) >= 0) && data.isFutureAllowed)
                ) {
                    data.selectedDate =  data.selectedDate.withDayOfMonth(index)
                }
                val dataState = data.calendarState
                dataState.value = dataState.value.copy(calendar = data.selectedDate)
                (payload as (LocalDate) -> Unit)
                    .invoke(dataState.value.calendar)
            }
            2 -> {
                val data = target as BusinessRegistrationFragment
                val address = (payload as List<Address>)[index]
                (data.router as AppNavigator)
                    .showAddOrEditAddress(address.id, true)
            }
            3 -> {
                val item = (target as List<ColoredSquareGridItem>)[index]
                item.onClickListener?.onClick(payload as View)
            }
            4 -> {
                (target as (Any?) -> Unit).invoke((payload as List<*>)[index])
            }
            5 -> {
                val data = target as VHorizontalStackButton
                (data.links?.let { ListUtils.getOrNull(index, it) as LinkConfig? })
                    ?.let { (payload as (LinkConfig) -> Unit).invoke(it) }
            }
            6 -> {
                val data = target as VSlidingButtonBar
                data.links?.let { ListUtils.getOrNull(index, it) as LinkConfig? }?.let {
                    (payload as (LinkConfig) -> Unit).invoke(it)
                }
            }
            7 -> {
                val data = target as VStackImage
                (data.links?.let { ListUtils.getOrNull(index, it) as LinkConfig? })
                    ?.let { (payload as (LinkConfig) -> Unit).invoke(it) }
            }
            else -> {
                (target as CoroutineScope)
                    .launch(block = ProductLoadContinuation(payload as Coordinates, index, null))
            }
        }
    }
}
