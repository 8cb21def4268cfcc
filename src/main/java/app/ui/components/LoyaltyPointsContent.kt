/*
 * Lays out three stacked labels in a ConstraintLayout: a title at the parent's top-start, the
 * points value under it, and an info line under that, each aligned to the start of the one above.
 * If the title label has a link of the matched type, the value carries a URL annotation that a tap
 * passes to onLinkClick. The info line fills %@ placeholders from the reward-rate header.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import labels.AnnotatedLabelText
import labels.LabelText
import app.product2.LocaleProvider

@Composable
fun LoyaltyPointsContent(
    summary: VLoyaltyPointsSummary,
    pointsValue: Int,
    pluralRules: String,
    header: LoyaltyRewardRateSummary?,
    localeProvider: LocaleProvider,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        val (infoRef, titleRef, valueRef) = createRefs()
        val titleLabel = summary.pointsTitleLabel

        LabelText(
            text = titleLabel?.text ?: "Your Current Points",
            label = titleLabel,
            modifier = Modifier.constrainAs(titleRef, ConstrainStartEnd)
        )

        // Only the first matching link counts; a null title label, style or link list leaves this
        // null, so the value stays plain text.
        val loyaltyLionLinkStyle = titleLabel?.hyperlinkStyle?.links?.firstOrNull {
            it.link?.type == "loyaltyLion"
        }

        val amountText = buildAnnotatedString {
            if (loyaltyLionLinkStyle != null) {
                // the points link to the Loyalty Lion dashboard
                val linkUrl = "$pluralRules/loyalty-lion/dashboard"
                // The URL is both tag and annotation, with pluralRules used as its prefix as it
                // stands.
                pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
                append(pointsValue.toString())
                pop()
            } else {
                append(pointsValue.toString())
            }
        }

        AnnotatedLabelText(
            text = amountText,
            label = summary.pointsValueLabel,
            enabled = false,
            modifier = Modifier
                .constrainAs(valueRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                }
                .clickable {
                    // Takes the first annotation anywhere in the value text; without a link style
                    // there is none, so the tap does nothing.
                    amountText.getStringAnnotations(0, amountText.length).firstOrNull()?.let { onLinkClick(it.item) }
                }
        )

        // Falls back to the fixed sentence when header, the info label or its text is null.
        val infoText = header?.let { rewardRateSummary ->
            summary.pointsInfoLabel?.text?.let { text ->
                val placeholders = Regex("%@").findAll(text)
                val t: DecimalFormat = NumberFormat.getCurrencyInstance(localeProvider.locale) as DecimalFormat
                t.currency = Currency.getInstance(rewardRateSummary.currencyCode)
                // A zero minimum lets whole amounts print without decimals, e.g. 1 in GBP under a
                // UK locale gives £1.
                t.minimumFractionDigits = 0
                // the first placeholder takes the points, the second the amount to spend
                var formatted = text
                // Placeholders fill left to right and a third or later %@ stays as is; e.g. "Earn
                // %@ points per %@" with 10 points and 1 GBP gives "Earn 10 points per £1".
                if (placeholders.count() > 0) {
                    formatted = formatted.replaceFirst("%@", rewardRateSummary.numberOfPoints.toString())
                    if (placeholders.count() > 1) {
                        formatted = formatted.replaceFirst("%@", t.format(rewardRateSummary.amountToSpend))
                    }
                }
                formatted
            }
        } ?: "10 points per \u00a31 spent"

        LabelText(
            text = infoText,
            label = summary.pointsInfoLabel,
            modifier = Modifier.constrainAs(infoRef) {
                top.linkTo(valueRef.bottom)
                start.linkTo(valueRef.start)
            }
        )
    }
}
