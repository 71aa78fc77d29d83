/*
 * Builds a single-choice dialog over MainActivity's orbits. Tapping an item only remembers it; Ok
 * passes the remembered name to selectOrbit, Ok with nothing chosen does nothing, and Cancel
 * clears MainActivity.satName.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.profswapps.wikisat.activities.MainActivity;

public class OrbitDialogFragment extends DialogFragment {
    private String[] orbitNames;
    /**
     * Stays null until the user taps an item, because the list opens with checked index -1,
     * meaning none is preselected.
     */
    private String selectedOrbit = null;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select an Orbit");
        // The names are copied into an array when the dialog is built, and the click index which
        // indexes this array.
        orbitNames = MainActivity.getInstance().orbits.toArray(new String[MainActivity.getInstance().orbits.size()]);

        builder.setSingleChoiceItems(orbitNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedOrbit = orbitNames[which];
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(selectedOrbit!=null) {
                    MainActivity.getInstance().selectOrbit(selectedOrbit);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel clears satName without calling selectOrbit.
                MainActivity.getInstance().satName =null;
            }
        });

        return builder.create();
    }
}
