/*
 * Builds onboarding page data from three resource arrays of titles, descriptions and animation
 * resource ids. All three are read at the same index, so their entries must line up.
 */
package com.caldetra.guvenlekal.data.model

import android.content.Context
import tr.gov.saglik.hayatevesigar.R

class OnboardingInfo(
    var title: String,
    var description: String,
    var lottieFile: Int
) {
    companion object {
        fun onboarding(
            context: Context,
            adapterSize: Int
        ): ArrayList<OnboardingInfo> {
            val title = context.resources.getStringArray(R.array.onboarding_titles)
            val description = context.resources.getStringArray(R.array.onboarding_descriptions)
            val imageResources = context.resources.obtainTypedArray(R.array.onboarding_animations)

            val items = ArrayList<OnboardingInfo>()

            // With adapterSize 0 and three titles, i runs 0, 1, 2 and yields three items;
            // getResourceId gives -1 where an entry holds no resource.
            for (i in 0 until title.size + adapterSize) {
                items.add(
                    OnboardingInfo(
                        title = title[i],
                        description = description[i],
                        lottieFile = imageResources.getResourceId(i, -1)
                    )
                )
            }
            // Recycled only after the last getResourceId call, since the typed array must not be
            // read once released.
            imageResources.recycle()
            return items
        }
    }
}
