/*
 * Converts the remote dashboard resources response into the local dashboard model by walking its
 * two optional branches, utility and info, and rebuilding each nested level with its own private
 * converter. translate is the only entry point. It hands each list element to convertUtilityData
 * or convertInfoData, and those call the deeper converters, so control only moves downward through
 * the tree. No state is kept between calls, and plain fields such as titles, types and URLs are
 * copied unchanged.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData
import com.dravono.bnext.architecture.models.remote.B3XDashboardResourcesRemote

class B3XDashboardResourcesTranslator :
    ResponseMapper<B3XDashboardResourcesRemote, B3XDashboardResourcesData, Unit>() {

    /**
     * A missing utility or info block stays null in the output rather than becoming an empty
     * wrapper. A present block has every element of its data list converted in order, so an empty
     * list maps to an empty list.
     */
    override fun translate(inModel: B3XDashboardResourcesRemote): B3XDashboardResourcesData {
        return B3XDashboardResourcesData(
            utility = inModel.utility?.let { utility ->
                B3XDashboardResourcesData.B3XDashboardUtility(
                    data = utility.data.map { data ->
                        convertUtilityData(data)
                    }
                )
            },
            info = inModel.info?.let { inner ->
                B3XDashboardResourcesData.B3XDashboardInfo(
                    data = inner.data.map { data ->
                        convertInfoData(data)
                    }
                )
            }
        )
    }

    /**
     * Utility content is read without a safe call and mapped element by element through
     * convertUtilityContent.
     */
    private fun convertUtilityData(utilityData: B3XDashboardResourcesRemote.B3XDashboardUtility.B3XDashboardUtilityData) =
        B3XDashboardResourcesData.B3XDashboardUtility.B3XDashboardUtilityData(
            title = utilityData.title,
            type = utilityData.type,
            content = utilityData.content.map { content ->
                convertUtilityContent(content)
            }
        )

    /**
     * This is the leaf of the utility branch: its four display fields are copied one to one, with
     * no defaults applied.
     */
    private fun convertUtilityContent(utilityContent: B3XDashboardResourcesRemote.B3XDashboardUtility.B3XDashboardUtilityContent) =
        B3XDashboardResourcesData.B3XDashboardUtility.B3XDashboardUtilityContent(
            title = utilityContent.title,
            subtitle = utilityContent.subtitle,
            iconImage = utilityContent.iconImage,
            deeplinkURL = utilityContent.deeplinkURL,
        )

    /**
     * Unlike the utility branch, both content and sectionsList may be null here. Each stays null
     * when absent and is otherwise converted element by element.
     */
    private fun convertInfoData(infoData: B3XDashboardResourcesRemote.B3XDashboardInfo.B3XDashboardInfoData) =
        B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData(
            title = infoData.title,
            type = infoData.type,
            content = infoData.content?.map { content ->
                convertInfoContent(content)
            },
            sectionsList = infoData.sectionsList?.map { content ->
                convertSectionList(content)
            }
        )

    /**
     * The nested content list is optional at this level too, and its items go through
     * convertInfoContentContent.
     */
    private fun convertInfoContent(infoContent: B3XDashboardResourcesRemote.B3XDashboardInfo.B3XDashboardInfoContent) =
        B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoContent(
            title = infoContent.title,
            type = infoContent.type,
            description = infoContent.description,
            content = infoContent.content?.map { content ->
                convertInfoContentContent(content)
            },
        )

    /**
     * This shared leaf converter is called from both convertInfoContent and
     * convertSectionListContent, so any change here affects info content items and section list
     * items alike.
     */
    private fun convertInfoContentContent(infoContentContent: B3XDashboardResourcesRemote.B3XDashboardInfo.B3XDashboardInfoContentContent) =
        B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoContentContent(
            title = infoContentContent.title,
            subtitle = infoContentContent.subtitle,
            lineThrough = infoContentContent.lineThrough,
            iconImage = infoContentContent.iconImage,
        )

    /**
     * Section list content is read without a safe call, while each item's own content one level
     * down is optional.
     */
    private fun convertSectionList(sectionList: B3XDashboardResourcesRemote.B3XDashboardInfo.B3XDashboardInfoSectionList) =
        B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoSectionList(
            title = sectionList.title,
            type = sectionList.type,
            content = sectionList.content.map { content ->
                convertSectionListContent(content)
            }
        )

    /**
     * Items here end in the same content-content type as info content, which is why
     * convertInfoContentContent is reused.
     */
    private fun convertSectionListContent(infoSectionListContent: B3XDashboardResourcesRemote.B3XDashboardInfo.B3XDashboardInfoSectionListContent) =
        B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoSectionListContent(
            title = infoSectionListContent.title,
            type = infoSectionListContent.type,
            description = infoSectionListContent.description,
            content = infoSectionListContent.content?.map { content ->
                convertInfoContentContent(content)
            }
        )
}
