package com.tv.de.panama;

public final class R {
    private R() {
    }

    public static final class color {

        public static int black = 2131099681;
        public static int btncolor = 2131099692;
        public static int mibody = 2131100334;
        public static int milinear = 2131100335;
        public static int mitext = 2131100336;
        public static int mitoolbar = 2131100337;
        public static int tabtextcolor = 2131100416;
        public static int white = 2131100419;

        private color() {
        }
    }

    public static final class drawable {
        public static int app = 2131230841;

        public static int background_splashscren = 2131230844;

        public static int bus = 2131230853;

        public static int cal = 2131230854;

        public static int cloud_off = 2131230855;

        public static int com = 2131230856;

        public static int ema = 2131230881;

        public static int inf = 2131230975;

        public static int mas = 2131230987;

        public static int on = 2131231048;

        public static int pol = 2131231049;

        public static int publi = 2131231050;

        public static int reg = 2131231051;

        public static int sal = 2131231052;

        public static int tv1 = 2131231056;

        public static int tv2 = 2131231057;

        public static int tv3 = 2131231058;

        private drawable() {
        }
    }

    public static final class id {
        public static int adview = 2131361866;

        public static int app = 2131361876;

        public static int appbar = 2131361877;

        public static int bus = 2131361901;

        public static int buscar = 2131361902;

        public static int button1 = 2131361903;

        public static int button2 = 2131361904;

        public static int cal = 2131361907;

        public static int cen = 2131361912;

        public static int com = 2131361931;

        public static int con = 2131361933;

        public static int cop = 2131361942;

        public static int cor = 2131361943;

        public static int counterTextView = 2131361945;

        public static int cuenta = 2131361948;

        public static int edittext1 = 2131361989;

        public static int ema = 2131361991;

        public static int fot = 2131362067;

        public static int hora = 2131362084;

        public static int idtext = 2131362089;

        public static int imageview1 = 2131362094;

        public static int imageviewInter = 2131362095;

        public static int in = 2131362097;

        public static int internet = 2131362101;

        public static int li = 2131362114;

        public static int linear0 = 2131362119;

        public static int linear1 = 2131362120;

        public static int linear11 = 2131362121;

        public static int linear2 = 2131362122;

        public static int linear23 = 2131362123;

        public static int linear3 = 2131362124;

        public static int linear4 = 2131362125;

        public static int linear5 = 2131362126;

        public static int linear7 = 2131362127;

        public static int liniear_politica = 2131362128;

        public static int link = 2131362129;

        public static int log = 2131362132;

        public static int mas = 2131362135;

        public static int mens = 2131362162;

        public static int ncanal = 2131362204;

        public static int nested_scroll_view = 2131362205;

        public static int nueva_vercion = 2131362217;

        public static int numero = 2131362218;

        public static int onlinr = 2131362223;

        public static int playerView = 2131362239;

        public static int pol = 2131362240;

        public static int progressBar = 2131362245;

        public static int punto = 2131362248;

        public static int re = 2131362251;

        public static int recyclerview1 = 2131362253;

        public static int reg = 2131362254;

        public static int regresar = 2131362255;

        public static int salir = 2131362263;

        public static int set = 2131362301;

        public static int sub1 = 2131362339;

        public static int subm = 2131362340;

        public static int subtitulo1 = 2131362343;

        public static int subtitulo2 = 2131362344;

        public static int subtitulo3 = 2131362345;

        public static int ta = 2131362348;

        public static int te = 2131362363;

        public static int teI = 2131362364;

        public static int tee = 2131362365;

        public static int tem = 2131362366;

        public static int tes = 2131362367;

        public static int teu = 2131362368;

        public static int textcargar = 2131362379;

        public static int textview02 = 2131362387;

        public static int textview1 = 2131362388;

        public static int textview10 = 2131362389;

        public static int textview11 = 2131362390;

        public static int textview12 = 2131362391;

        public static int textview13 = 2131362392;

        public static int textview14 = 2131362393;

        public static int textview15 = 2131362394;

        public static int textview16 = 2131362395;

        public static int textview17 = 2131362396;

        public static int textview18 = 2131362397;

        public static int textview180 = 2131362398;

        public static int textview19 = 2131362399;

        public static int textview2 = 2131362400;

        public static int textview20 = 2131362401;

        public static int textview21 = 2131362402;

        public static int textview22 = 2131362403;

        public static int textview25 = 2131362404;

        public static int textview26 = 2131362405;

        public static int textview3 = 2131362406;

        public static int textview4 = 2131362407;

        public static int textview5 = 2131362408;

        public static int textview6 = 2131362409;

        public static int textview7 = 2131362410;

        public static int textview8 = 2131362411;

        public static int textview9 = 2131362412;

        public static int textviewCargar = 2131362413;

        public static int textviewInter = 2131362414;

        public static int textview_inf = 2131362415;

        public static int ti1 = 2131362416;

        public static int tim = 2131362417;

        public static int titulo1 = 2131362422;

        public static int titulo2 = 2131362423;

        public static int titulo3 = 2131362424;

        public static int titulo4 = 2131362425;

        public static int tolba = 2131362427;

        public static int toolbar = 2131362428;

        public static int ver = 2131362445;

        public static int version_actual = 2131362446;

        public static int vscroll1 = 2131362457;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_confi = 2131558428;

        public static int activity_exo = 2131558429;

        public static int activity_home = 2131558430;

        public static int activity_main = 2131558431;

        public static int ads = 2131558433;

        public static int canal = 2131558436;

        public static int custom_player_control = 2131558438;

        public static int exit = 2131558454;

        public static int poli = 2131558531;

        public static int politicas = 2131558532;

        public static int progressads = 2131558533;

        public static int salir = 2131558534;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int banner = 2131820574;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820585;
        public static int conf = 2131820604;
        public static int default_web_client_id = 2131820606;
        public static int fire = 2131820669;
        public static int firebase_database_url = 2131820670;
        public static int gcm_defaultSenderId = 2131820671;
        public static int google_api_key = 2131820672;
        public static int google_app_id = 2131820673;
        public static int google_crash_reporting_api_key = 2131820674;
        public static int google_storage_bucket = 2131820675;
        public static int id_app = 2131820678;
        public static int idapp = 2131820679;
        public static int intestical = 2131820680;
        public static int pais = 2131820794;
        public static int politica = 2131820800;
        public static int project_id = 2131820801;
        public static int version_code = 2131820816;

        private string() {
        }
    }

    public static final class style {

        public static int MainTheme = 2131886396;

        public static int Player = 2131886431;

        public static int SplashTheme = 2131886508;

        public static int ThemeOverlay_App_Button = 2131886737;

        public static int Widget_Button_Secondary = 2131886922;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
