package app.model

import android.content.Context
import app.util.ViewUtils.safeLet
import com.limolabs.hamiltoncab.R

/**
 * Builds a vehicle description from its make and model, adding the colour when it is known.
 */
fun VehicleInfo.describe(context: Context): String? =
        safeLet(make, model) { make, model ->
            color?.let {
                // Null when make or model is null; a null colour falls back to the format without
                // it.
                context.resources.getString(
                        R.string.elnoVia_driverVehicleFormat_withColor,
                        make,
                        model,
                        it
                )
            } ?: context.resources.getString(
                    R.string.elnoVia_driverVehicleFormat_withoutColor,
                    make,
                    model
            )
        }
