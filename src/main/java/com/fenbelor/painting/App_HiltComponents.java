/*
 * Declares the Dagger component tree that Hilt uses for this app. The root is a singleton
 * application component, with activity-retained, activity, fragment, view, view-with-fragment and
 * service subcomponents beneath it. Each builder module names one subcomponent and binds that
 * subcomponent's Builder to Hilt's generic builder interface, so a parent can create the child
 * without knowing its concrete type. The nesting comes from which component installs which builder
 * module: ApplicationC holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC,
 * ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. A screen gets
 * injection at a scope only when its GeneratedInjector interface is listed on the matching
 * component.
 */
package com.fenbelor.painting;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.common.core.module.NetworkModule;
import com.fenbelor.painting.common.config.AppModule;
import com.fenbelor.painting.common.ui.activity.WebActivity_GeneratedInjector;
import com.fenbelor.painting.home.activity.CreateImgActivity_GeneratedInjector;
import com.fenbelor.painting.home.activity.ImgDetailsActivity_GeneratedInjector;
import com.fenbelor.painting.home.activity.SavePictureActivity_GeneratedInjector;
import com.fenbelor.painting.home.fragment.HomeFragment_GeneratedInjector;
import com.fenbelor.painting.home.model.HomeViewModel_HiltModule;
import com.fenbelor.painting.main.SplashActivity_GeneratedInjector;
import com.fenbelor.painting.main.model.MainViewModel_HiltModule;
import com.fenbelor.painting.main.ui.activity.LoginCodeActivity_GeneratedInjector;
import com.fenbelor.painting.main.ui.activity.LoginPhoneActivity_GeneratedInjector;
import com.fenbelor.painting.main.ui.activity.MainActivity_GeneratedInjector;
import com.fenbelor.painting.mine.activity.InvitationActivity_GeneratedInjector;
import com.fenbelor.painting.mine.activity.SetUpActivity_GeneratedInjector;
import com.fenbelor.painting.mine.activity.ShareActivity_GeneratedInjector;
import com.fenbelor.painting.mine.fragment.MineFragment_GeneratedInjector;
import com.fenbelor.painting.mine.model.MineViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; the private constructor keeps
 * it from being instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which here is FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC becomes a child of the activity component rather than of a
   * fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on the root ApplicationC, so service components hang directly off the singleton
   * component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes every FragmentC a child of an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each activity component is created from the retained
   * component that sits above it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ApplicationC, which places the retained component directly under the singleton
   * root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Has no modules and no screen injectors; it only exposes Hilt's view-with-fragment component
   * and its builder.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger generates the implementation of this builder, and ViewWithFragmentCBuilderModule
     * exposes it under the Hilt builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC, it carries no modules of its own beyond the Hilt component interface.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Carries no service injectors, so no service in this app receives member injection through it.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Pulls in the view-with-fragment builder and both view model factory modules at fragment scope,
   * so fragments can get Hilt-aware view model factories.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public static abstract class FragmentC implements HomeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installing the three view model Hilt modules here makes their bindings visible to the activity
   * and fragment components created beneath this one.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          HomeViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          MineViewModel_HiltModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs the fragment and view builders, which is what makes FragmentC and ViewC children of
   * the activity component, together with the activity-scope view model factory modules.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public static abstract class ActivityC implements WebActivity_GeneratedInjector,
      CreateImgActivity_GeneratedInjector, ImgDetailsActivity_GeneratedInjector,
      SavePictureActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      LoginCodeActivity_GeneratedInjector, LoginPhoneActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, InvitationActivity_GeneratedInjector,
      SetUpActivity_GeneratedInjector, ShareActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          NetworkModule.class
      }
  )
  public static abstract class ApplicationC implements App_GeneratedInjector, ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }
}
