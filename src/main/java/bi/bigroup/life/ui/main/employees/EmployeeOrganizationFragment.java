/*
 * Shows an employee's organization card. The fragment is created with the employee's code and
 * functional chief code in its arguments. When the view is created, it asks the presenter for the
 * chief, if there is one, and then for the employee. Results come back through the
 * EmployeeOrganizationView methods, which fill the header, load the row list, or request again by
 * person id. Tapping a row or the chief block opens EmployeePageActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.mvp.main.employees.EmployeeOrganizationPresenter;
import bi.bigroup.life.mvp.main.employees.EmployeeOrganizationView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class EmployeeOrganizationFragment extends BaseFragment implements EmployeeOrganizationView {
    /**
     * Written by newInstance; shared by every instance of this fragment. Each fragment reads its
     * own employee codes from its arguments.
     */
    static Employee generalEmployee;
    private static final String ARG_CODE = "code";
    private static final String ARG_CHIEF_CODE = "functional_chief_code";

    @InjectPresenter
    EmployeeOrganizationPresenter mvpPresenter;
    /**
     * Starts empty and is replaced by getID with the person id of the first returned entry.
     */
    String userId="";
    @BindView(R.id.tv_fio)
    TextViewRobotoMedium tv_fio;
    @BindView(R.id.tv_position)
    TextViewRobotoMedium tv_position;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private EmployeeOrganizationAdapter mAdapter;
    /**
     * The employee must not be null, since both codes are read from it at once. Keeping them in
     * the arguments Bundle lets the system restore them when it recreates the fragment.
     */
    public static EmployeeOrganizationFragment newInstance(Employee employee) {
        generalEmployee = employee;
        EmployeeOrganizationFragment fragment = new EmployeeOrganizationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, employee.getCode());
        args.putString(ARG_CHIEF_CODE, employee.getFunctionalChiefCode());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs arguments set by newInstance; a fragment created any other way has null arguments and
     * throws here.
     */
    private String employeeCode() {
        return getArguments().getString(ARG_CODE);
    }

    private String chiefCode() {
        return getArguments().getString(ARG_CHIEF_CODE);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // init runs before either request, receiving the context and the dataLayer from
        // BaseFragment.
        mvpPresenter.init(getContext(),dataLayer);
        // The chief is skipped only when its code is null; an empty string is still requested.
        if(chiefCode()!=null)
        mvpPresenter.getEmployee(chiefCode(),"",false);
        // The employee is requested by code with an empty second argument and the flag set to
        // true, unlike the chief request.
        mvpPresenter.getEmployee(employeeCode(),"",true);
    }
    /**
     * Builds a new adapter on every call, so each addEmployeesList replaces the shown rows instead
     * of appending to them.
     */
    protected void configureRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new EmployeeOrganizationAdapter(getContext(), dataLayer.getPicasso(),false, false);
        // A tapped row opens the page for that row's id and passes this fragment's employee code
        // along. CLEAR_TOP removes activities above an existing matching instance.
        mAdapter.setCallback(id -> {
            startActivity(EmployeePageActivity.getIntent(getContext(), id,employeeCode()).
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
        recycler_view.setAdapter(mAdapter);
    }
    @Override
    public void configureView(List<EmployeeOrganization> list) {
        // Reads only the first entry; an empty list throws IndexOutOfBoundsException.
        tv_fio.setText(list.get(0).getFio());
        tv_position.setText(list.get(0).getPosition());
        // The avatar URL is built from the first entry's code, with ic_user as the fallback image.
        PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(list.get(0).getCode()), R.drawable.ic_user);
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employee_organization;
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        // Posting to the indicator's queue applies the visibility change on the UI thread,
        // whichever thread calls this.
        pb_indicator.post(() -> pb_indicator.setVisibility(active ? View.VISIBLE:View.GONE));
    }

    @Override
    public void addEmployeesList(List<EmployeeOrganization> employees) {
        configureRecyclerView();
        mAdapter.addData(employees);

    }

    @Override
    public void getID(List<EmployeeOrganization> employees) {
        // Assumes a non-empty list, then requests again by person id with an empty code and the
        // flag set to false.
        userId=employees.get(0).getPersonId();
        mvpPresenter.getEmployee("",userId,false);
    }

    @OnClick(R.id.ll_func)
    void onClickAdm(){
        // Opens the chief's page; if the employee has no chief, the code passed here is null.
        startActivity(EmployeePageActivity.getIntent(getContext(), chiefCode(),employeeCode()).
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }
}
