package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.product.ProductVariationState

/**
 * The screen's [content] with, while [sheetState] is shown, a bottom sheet listing the selected
 * product's [variations] (each its name, marked when out of stock) and a close button. Dismissing
 * the sheet (a tap outside or a swipe down) calls [onDismiss]; its close button calls [onClose].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VariationsBottomSheet(
    sheetState: SheetState,
    variations: List<ProductVariationState>,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box {
        content()
        if (sheetState.isVisible) {
            ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    variations.forEach { variation ->
                        Text(
                            text = if (variation.isInStock) variation.name else "${variation.name} (out of stock)",
                            modifier = Modifier.padding(vertical = 8.dp),
                        )
                    }
                    androidx.compose.material3.TextButton(onClick = onClose) { Text("Close") }
                }
            }
        }
    }
}
