/*
 * Adapts the shared consultation-creation screen to the inner flow. It supplies inner view models,
 * built either from the launching intent or from a given model, and tags list events with the
 * inner source. It also routes back-navigation and expert changes to the inner screens. The
 * inherited screen calls these hooks, and loadComponents either requests components or goes
 * straight to onCheckDone, as the view model decides.
 */
package pacs.app.galmenix.com.consultation.inner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.HHCreateTemp;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCreateViewModel;
import pacs.app.galmenix.com.consultation.create.widget.HHeaderView;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.inner.viewModel.HHCreateInnerViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHCreateInnerAct extends HHCreateAct {
    @Override
    public void loadComponents() {
        // Components are fetched only when the view model asks for them; otherwise the check step
        // is completed at once with what is already held.
        if (viewModel.needRequestComponent()) {
            requestComponent();
        } else {
            onCheckDone();
        }
    }

    @Override
    public HHListEvent.Source getEventSource() {
        return HHListEvent.Source.inner;
    }

    @Override
    public void backToMain() {
        // The shared temporary creation state is cleared before routing back, so it does not
        // outlive this screen.
        HHCreateTemp.clear();
        HHConsultationRoute.backInnerMain(this);
    }

    @Override
    public void changeExpert() {
        // The current order id goes along so the inner expert screen knows which order to change.
        HHConsultationRoute.changeInnerExpert(this, viewModel.getOrderId());
    }

    @Override
    public HHCreateViewModel createViewModelFromIntent() {
        return new HHCreateInnerViewModel(this, getIntent());
    }

    @Override
    public HHCreateViewModel createViewModel(HHConsulationModel model) {
        return new HHCreateInnerViewModel(this, model);
    }

    @Override
    public View createHeaderView() {
        // The header is inflated against the recycler view's parent for its layout parameters but
        // left unattached, so only the returned view carries it.
        View innerView = LayoutInflater.from(this).inflate(R.layout.hh_create_header_info_layout, (ViewGroup) binding.recyclerView.getParent(),false);
        HHeaderView headerView = (HHeaderView) innerView.findViewById(R.id.header_view);
        // Title, edit and add are all switched on before binding, so the header shows them from
        // its first bind.
        viewModel.headerViewModel.showTitle.set(true);
        viewModel.headerViewModel.showEdit.set(true);
        viewModel.headerViewModel.showAdd.set(true);
        headerView.bindViewModel(viewModel.headerViewModel);
        return innerView;
    }
}
