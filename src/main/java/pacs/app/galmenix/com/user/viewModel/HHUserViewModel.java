/*
 * Reads the doctor info held by HHAccount once, at construction, and exposes the name, photo,
 * hospital and a combined department-and-title line for binding; these values are not refreshed
 * afterwards. The edit listener opens the user editor route.
 */
package pacs.app.galmenix.com.user.viewModel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import pacs.app.galmenix.com.user.HHUserRoute;

public class HHUserViewModel {
    public final Context context;
    public ObservableField hospital = new ObservableField<>();
    public ObservableField departmentTitle = new ObservableField<>();
    public String name;
    public String photoUrl;
    public boolean specialDoctor = false;

    public HHUserViewModel(Context context) {
        this.context = context;
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        if (info != null){
            this.name = info.name;
            this.hospital.set(info.hospital);
            // Department and title are joined with three spaces, for example "Surgery   Chief".
            this.departmentTitle.set(info.department + "   " + info.title);
            this.photoUrl = info.photourl;
            // specialDoctor is the inverse of normalDoctor() and stays false when no info is
            // available.
            specialDoctor = !info.normalDoctor();
        }
    }

    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HHUserRoute.editUser(context);
        }
    };
}
